/*
 * Runtime-retained annotation on types or fields that names a class in value, with nullSafe
 * defaulting to true.
 */
package annotations.serial;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeAdapterRef {
  boolean nullSafe() default true;
  Class<?> value();
}
