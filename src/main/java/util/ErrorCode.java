/*
 * Wraps an int code in an AbstractCode subclass that adds nothing of its own.
 */
package util;

import base.AbstractCode;

public final class ErrorCode extends AbstractCode {
    public ErrorCode(int code) {
        super(code);
    }
}
