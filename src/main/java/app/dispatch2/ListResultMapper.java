/*
 * Turns a completed Result into a list reply sent through a ReplyCallback, with the reply shape
 * set by kind at construction. invoke asks Result.exceptionOrNull for a failure first. On failure
 * it replies with an error list; on success it replies with a one-element list holding the value,
 * cast to Long for kind 0 or to Record for any other kind. It returns Unit so it can serve as a
 * Kotlin one-argument function callback.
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

import messages.Record;

import text.Strings;

public final class ListResultMapper implements Function1 {
    public final int kind;
    public final ReplyCallback callback;

    public ListResultMapper(ReplyCallback callback, int kind) {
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
                Object none = null;
                if (throwable != null) {
                    List list;
                    // A ChannelError supplies its own code and message, with a null third slot.
                    // Any other throwable is described by its simple class name, its toString and
                    // a cause-plus-stack-trace string. Either way the receiver gets three entries.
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
                    Object value = result.value;
                    callback.reply(Lists.single((Long) (!(value instanceof Result.Failure) ? value : none)));
                }
                return Unit.INSTANCE;
            }

            default:
            {
                Throwable throwable = Result.exceptionOrNull(result.value);
                ReplyCallback callback = this.callback;
                if (throwable != null) {
                    // For kinds other than 0, building the error reply is left entirely to
                    // ErrorWrapper.wrap.
                    callback.reply(ErrorWrapper.wrap(throwable));
                } else {
                    Object value = result.value;
                    callback.reply(Lists.single((Record) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
