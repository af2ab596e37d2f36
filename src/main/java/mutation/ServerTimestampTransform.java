/*
 * Marks a field as awaiting a server timestamp by replacing its value locally with a map
 * placeholder. The map holds a type marker, the local write time and, when there is one, the
 * earlier value. computeBaseValue yields null, and combine keeps the new value.
 */
package mutation;

import proto.ObjectValue;
import proto.Value;

import model.ServerTimestamps;

import com.google.protobuf.Timestamp;

import time.FirestoreTimestamp;

public final class ServerTimestampTransform implements FieldTransform {
    /**
     * Holds no state, so this single instance can be shared.
     */
    public static final ServerTimestampTransform INSTANCE = new ServerTimestampTransform();

    @Override
    public final Value computeValue(Value previousValue, FirestoreTimestamp localWriteTime) {
        Value.Builder typeBuilder = Value.newBuilder();
        typeBuilder.setStringValue("server_timestamp");
        Value serverTimestampValue = typeBuilder.build();
        Value.Builder writeTimeBuilder = Value.newBuilder();
        Timestamp.Builder timestampBuilder = Timestamp.H();
        timestampBuilder.p(localWriteTime.seconds);
        timestampBuilder.l();
        Timestamp.D(timestampBuilder.b, localWriteTime.nanos);
        writeTimeBuilder.setTimestampValue(timestampBuilder);
        Value localWriteTimeValue = writeTimeBuilder.build();

        ObjectValue.Builder result = ObjectValue.newBuilder();
        // putField takes the value first and the key second.
        result.putField(serverTimestampValue, "__type__");
        result.putField(localWriteTimeValue, "__local_write_time__");

        // Unwraps an existing placeholder, so repeated writes keep the first earlier value instead
        // of nesting placeholders.
        if (ServerTimestamps.isServerTimestamp(previousValue)) {
            previousValue = ServerTimestamps.getPreviousValue(previousValue);
        }

        // With no earlier value, the map has only the type and write-time entries.
        if (previousValue != null) {
            result.putField(previousValue, "__previous_value__");
        }
        Value.Builder mapBuilder = Value.newBuilder();
        mapBuilder.setMapValue(result);
        return mapBuilder.build();
    }

    @Override
    public final Value computeBaseValue(Value currentValue) {
        return null;
    }

    @Override
    public final Value combine(Value currentValue, Value previousValue) {
        return previousValue;
    }
}
