package cn.dorrivio.vod;

public class AdapterTypeBean {
    private final int type;

    public AdapterTypeBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
