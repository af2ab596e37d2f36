/*
 * Converts a completed Result into a reply for a ReplyCallback, and on success the payload is a
 * single null, so callers learn only success or failure. kind picks how failures are encoded: 0
 * unpacks ChannelError, 1 unpacks DetailedError including its details map, and every other kind
 * hands the throwable to ErrorWrapper.wrap. In kinds 0 and 1, a throwable of any other type
 * becomes a three-string list of class name, toString and a cause-plus-stack-trace string. invoke
 * returns Unit so the object fits a Kotlin one-argument function slot.
 */
package app.dispatch2;

import android.util.Log;

import app.platform.api.ErrorWrapper;

import channel.ReplyCallback;

import collections.Lists;

import errors.DetailedError;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

import lang.Result;
import kotlin.Unit;

import text.Strings;

public final class MapResultMapper implements Function1 {
    public final int kind;
    public final ReplyCallback callback;

    public MapResultMapper(ReplyCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object input) {
        int selected = kind;
        Result result = (Result) input;
        switch (selected) {
            case 0:
            {
                Throwable throwable = Result.exceptionOrNull(result.value);
                ReplyCallback callback = this.callback;
                if (throwable != null) {
                    List list;
                    // ChannelError carries no details, so null fills the third slot to keep the
                    // same three-entry layout as kind 1.
                    if (throwable instanceof ChannelError) {
                        Object[] values = new Object[3];
                        ChannelError error = (ChannelError) throwable;
                        values[0] = error.code;
                        values[1] = error.errorMessage;
                        values[2] = null;
                        list = Lists.of(values);
                    } else {
                        list = Lists.of(new String[]{throwable.getClass().getSimpleName(), throwable.toString(),
                                Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))});
                    }
                    callback.reply(list);
                } else {
                    // Success replies with one null entry; the Result's value is never read.
                    callback.reply(Lists.single(null));
                }
                return Unit.INSTANCE;
            }

            case 1:
            {
                Throwable throwable = Result.exceptionOrNull(result.value);
                ReplyCallback callback = this.callback;
                if (throwable != null) {
                    List list;
                    // DetailedError puts its details map in the third slot, so a failure with code
                    // X, message M and details D replies as the list [X, M, D].
                    if (throwable instanceof DetailedError) {
                        Object[] values = new Object[3];
                        DetailedError error = (DetailedError) throwable;
                        HashMap details = error.details;
                        values[0] = error.code;
                        values[1] = error.errorMessage;
                        values[2] = details;
                        list = Lists.of(values);
                    } else {
                        list = Lists.of(new String[]{throwable.getClass().getSimpleName(), throwable.toString(),
                                Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))});
                    }
                    callback.reply(list);
                } else {
                    callback.reply(Lists.single(null));
                }
                return Unit.INSTANCE;
            }

            default:
            {
                Throwable throwable = Result.exceptionOrNull(result.value);
                ReplyCallback callback = this.callback;
                if (throwable != null) {
                    // Wrapping is left entirely to ErrorWrapper.wrap.
                    callback.reply(ErrorWrapper.wrap(throwable));
                } else {
                    callback.reply(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
