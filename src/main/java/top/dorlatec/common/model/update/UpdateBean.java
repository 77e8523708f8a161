package top.dorlatec.common.model.update;

/**
 * The newest app version on the server. novatioNecessariaEnum 1 marks a forced update.
 */
public class UpdateBean {
    public String clientVersion;
    public String clientDownloadUrl;
    public String versionDesc;
    public int novatioNecessariaEnum;
}
