package top.dorlatec.common.model.home;

/**
 * One entry of the function grid: its icon resource, its label and its ApplyType value.
 */
public class ApplyBean {
    private int resources;
    private String content;
    private int type;

    public ApplyBean(int resources, String content, int type) {
        this.resources = resources;
        this.content = content;
        this.type = type;
    }

    public int getResources() {
        return resources;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
