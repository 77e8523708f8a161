// Stand-in for the update library (model.UiConfig), written for this app:
// which layout the update dialog shows.
package model;

public class UiConfig {

    private String uiType;
    private int customLayoutId;

    public String getUiType() {
        return uiType;
    }

    /** "CUSTOM": the dialog shows the custom layout. */
    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }
}
