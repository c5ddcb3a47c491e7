package cn.dorrivio.vod.bean;

public class AppConfigBean {
    private String type;
    private String url;
}
