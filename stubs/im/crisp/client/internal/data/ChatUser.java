// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.data;

import java.net.URL;

public final class ChatUser {
    public enum Type {
        WEBSITE
    }

    private final String userId;
    private final String nickname;
    private final Type type;
    private final URL avatar;

    public ChatUser(String userId, String nickname, Type type, URL avatar) {
        this.userId = userId;
        this.nickname = nickname;
        this.type = type;
        this.avatar = avatar;
    }

    public ChatUser(Type type, String nickname, URL avatar) {
        this(null, nickname, type, avatar);
    }
}
