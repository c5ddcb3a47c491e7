package cn.dorrivio.vod.entity;

public class AdvEntity {
    private String img;
    private String link;
}
