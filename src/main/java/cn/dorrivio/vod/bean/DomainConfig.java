package cn.dorrivio.vod.bean;

import java.util.List;

public class DomainConfig {
    // Base64 addresses, as the app keeps them
    private String primary;
    private List<String> list;

    public String getPrimary() {
        return primary;
    }

    public List<String> getList() {
        return list;
    }
}
