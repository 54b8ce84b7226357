/*
 * Settings for the privacy screen: the title, the summary text, the two document names, the
 * agreement URL and the permission list shown in the grid. The list field is declared as
 * ArrayList, so the serialized form always holds a concrete Serializable list.
 */
package cn.mibetia.supersdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the privacy screen shows. The two link texts become links where the summary holds them
 * (they are appended where it does not).
 */
public class PrivacyConfig implements Serializable {
    private final String title;
    private final String summary;
    private final String agreementName;
    private final String policyName;
    /**
     * Only the agreement's address is kept here; the policy URL is passed separately to
     * PrivacyActivity.start, as the test does.
     */
    private final String agreementUrl;
    private final ArrayList<PermissionItem> permissions;

    public PrivacyConfig(String title, String summary, String agreementName, String policyName,
                         String agreementUrl, List<PermissionItem> permissions) {
        this.title = title;
        this.summary = summary;
        this.agreementName = agreementName;
        this.policyName = policyName;
        this.agreementUrl = agreementUrl;
        // The copy means later changes to the caller's list don't show here; a null list throws
        // NullPointerException.
        this.permissions = new ArrayList<>(permissions);
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public List<PermissionItem> getPermissions() {
        return permissions;
    }
}
