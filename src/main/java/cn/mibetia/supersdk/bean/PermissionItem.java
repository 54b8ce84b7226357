/*
 * Title and description for one permission row, fixed at construction. It is Serializable so that
 * a PrivacyConfig holding it can be serialized whole.
 */
package cn.mibetia.supersdk.bean;

import java.io.Serializable;

/** One permission that the privacy screen lists: what it is and why the game asks for it. */
public class PermissionItem implements Serializable {
    private final String title;
    private final String description;

    public PermissionItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
