/* Backend replacement, area X: a message to one user, as the message centre lists it. */
package backend;

import java.util.Map;

public final class Messages {
    private Messages() {
    }

    public static Map<String, Object> send(int userId, int userType, int messageType, int type, String title,
                                           String content, int orderId, int orderStatus, String orderStatusStr,
                                           int pageType, int messageStatus) {
        return Backend.store().insert("messages", Store.record("userId", userId, "userType", userType,
                "messageType", messageType, "type", type, "title", title, "content", content, "text", content,
                "orderId", orderId, "orderStatus", orderStatus, "orderStatusStr", orderStatusStr,
                "pageType", pageType, "messageStatus", messageStatus, "read", 0,
                "createTime", System.currentTimeMillis()));
    }
}
