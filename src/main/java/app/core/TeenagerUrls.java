package app.core;

/**
 * Web pages of the teenager mode (the younger-mode guide page) and the points mall, on the maker's
 * activity server.
 */
public class TeenagerUrls {
    public static final String teenagerModeUrl = YoungerH5Urls.GUIDE_URL;
    public static final String INTEGRAL_MALL_URL = "https://hd.mall.example/h5/points_mall/index.html?hideShareButton=1";
    public static final String JIFEN_SHOP_URL = INTEGRAL_MALL_URL;
}
