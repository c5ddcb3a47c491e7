package cn.dorrivio.vod.bean;

public class BaseResult<T> {
    private int code;
    private T data;

    public boolean isSuccessful() {
        return code == 200;
    }

    public T getData() {
        return data;
    }
}
