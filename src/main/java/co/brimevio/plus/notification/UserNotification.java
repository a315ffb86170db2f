/*
 * Mutable notification payload keyed by an id and its IdType. Instances come only from the static
 * factories, which set the id and its type; every other field starts null and can be set directly
 * or, for body, through the chaining setBody.
 */
package co.brimevio.plus.notification;

public class UserNotification {

    public String id;
    public IdType idType;

    public String title;
    public String body;
    public String bigText;
    public String image;
    public String actionUrl;
    public String sound;
    public String channel;
    public String category;

    public String color;

    public enum IdType {AD_ID, DEVICE_ID, CUSTOM_ID}

    public static UserNotification withCustomId(String id) {
        return new UserNotification(IdType.CUSTOM_ID, id);
    }

    public static UserNotification withDeviceId(String id) {
        return new UserNotification(IdType.DEVICE_ID, id);
    }

    private UserNotification(IdType idType, String id) {
        this.id = id;
        this.idType = idType;
    }

    public UserNotification setBody(String body) {
        this.body = body;
        return this;
    }
}
