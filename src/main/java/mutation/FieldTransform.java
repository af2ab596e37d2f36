/*
 * Defines how a field transform computes a local value and a base value, and how it merges a new
 * value with the current one.
 */
package mutation;

import proto.Value;

import time.FirestoreTimestamp;

public interface FieldTransform {
    Value computeValue(Value currentValue, FirestoreTimestamp localWriteTime);
    Value computeBaseValue(Value currentValue);
    Value combine(Value currentValue, Value newValue);
}
