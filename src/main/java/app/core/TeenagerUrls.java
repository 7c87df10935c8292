package app.core;

/**
 * Web pages of the teenager mode and the points mall, on the maker's activity server.
 */
public class TeenagerUrls {
    public static final String teenagerModeUrl = "https://hd.example/h5/teenager/index.html?hideShareButton=1";
    public static final String INTEGRAL_MALL_URL = "https://hd.mall.example/h5/points_mall/index.html?hideShareButton=1";
    public static final String JIFEN_SHOP_URL = INTEGRAL_MALL_URL;
}
