/*
 * Replies through a ReplyCallback with the outcome of a completed Result, with kind choosing both
 * the error type it unpacks and the success payload. Kind 0 unpacks ChannelError and always sends
 * a single null on success. Kind 1 unpacks TaskError and sends the value cast to Boolean. Every
 * other kind unpacks DetailedError and sends the raw value uncast. Each failure reply is a
 * three-entry list; a throwable of a type the kind does not expect is described by class name,
 * toString and a cause-plus-stack-trace string. invoke returns Unit to suit a Kotlin function
 * callback.
 */
package app.dispatch2;

import android.util.Log;

import app.firestore.tasks.TaskError;

import channel.ReplyCallback;

import collections.Lists;

import errors.DetailedError;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

import lang.Result;
import kotlin.Unit;

import text.Strings;

public final class TypedResultMapper implements Function1 {
    public final int kind;
    public final ReplyCallback callback;

    public TypedResultMapper(ReplyCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int selected = kind;
        Result result = (Result) obj;
        switch (selected) {
            case 0:
            {
                Throwable throwable = Result.exceptionOrNull(result.value);
                ReplyCallback callback = this.callback;
                if (throwable != null) {
                    List list;
                    // ChannelError has no details, so null fills the third slot to keep the same
                    // three-entry shape as kinds 1 and 2.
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
                    // A TaskError contributes code, message and its details map; for example, code
                    // C, message M and details D give the reply [C, M, D].
                    if (throwable instanceof TaskError) {
                        Object[] values = new Object[3];
                        TaskError error = (TaskError) throwable;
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
                    Object value = result.value;
                    // The success value must be a Boolean or null, since it is cast before being
                    // wrapped in a one-entry list.
                    callback.reply(Lists.single((Boolean) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }

            default:
            {
                Throwable throwable = Result.exceptionOrNull(result.value);
                ReplyCallback callback = this.callback;
                if (throwable != null) {
                    List list;
                    // Same layout as kind 1, but for DetailedError, whose details map fills the
                    // third slot.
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
                    Object value = result.value;
                    // No cast is applied, so whatever value the success carries is sent as the
                    // single entry.
                    callback.reply(Lists.single(value instanceof Result.Failure ? null : value));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
