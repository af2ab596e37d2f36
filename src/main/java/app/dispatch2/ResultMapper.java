/*
 * Maps a completed Result onto a reply through a ReplyCallback, picking one of two encodings by
 * kind. Kind 0 ignores any success value and replies with one null. On failure it builds a
 * three-entry list: code and message from a ChannelError with a null third entry, or class name,
 * toString and a "Cause: …, Stacktrace: …" string from any other throwable. Other kinds pass
 * failures to ErrorWrapper.wrap and, on success, reply with the value cast to Summary. Returning
 * Unit lets it serve as a Kotlin one-argument function.
 */
package app.dispatch2;

import android.util.Log;

import app.platform.api.ErrorWrapper;

import channel.ReplyCallback;

import collections.Lists;

import kotlin.jvm.functions.Function1;

import java.util.List;

import lang.Result;
import kotlin.Unit;

import messages.Summary;

import text.Strings;

public final class ResultMapper implements Function1 {
    public final int kind;
    public final ReplyCallback callback;

    public ResultMapper(ReplyCallback callback, int kind) {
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
                    if (throwable instanceof ChannelError) {
                        Object[] values = new Object[3];
                        ChannelError error = (ChannelError) throwable;
                        values[0] = error.code;
                        values[1] = error.errorMessage;
                        values[2] = null;
                        list = Lists.of(values);
                    } else {
                        // Log.getStackTraceString renders the whole trace, so the receiver sees
                        // where the throwable came from and not only its message.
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
                    callback.reply(ErrorWrapper.wrap(throwable));
                } else {
                    Object value = result.value;
                    callback.reply(Lists.single((Summary) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
