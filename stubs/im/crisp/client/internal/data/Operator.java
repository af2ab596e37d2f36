// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.data;

import java.util.Date;

public final class Operator {
    private Date lastActive;

    public Date getLastActive() {
        return lastActive;
    }
}
