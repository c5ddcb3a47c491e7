package cn.dorrivio.vod;

public class ApiConfig {
    // The stand-in server (stubs/server) on this machine until getAppDomain picks an address.
    public static String BASE_URL = "http://127.0.0.1:8765/";
    // Domain-config servers, asked in order: the stand-in server as 127.0.0.1 and as localhost.
    public static String[] GET_APP_DOMAIN_URL_BASE_64_LIST = {
            "aHR0cDovLzEyNy4wLjAuMTo4NzY1Lw==",
            "aHR0cDovL2xvY2FsaG9zdDo4NzY1Lw=="
    };
}
