/*
 * Computes where an image of a given size is drawn inside a view, giving the drawn width and
 * height plus the x and y offset of its top-left corner, chosen by a scale mode. Modes outside 0
 * to 5 keep the image size with zero offsets. The result is logged before it is returned.
 */
package app.core;

public class FitSize {
    public FitSize(){
        width = 0;
        height = 0;
    }
    public FitSize( int iWidth,int iHeight ){
        width = iWidth;
        height = iHeight;
    }
    public int  width;
    public int  height;
    public int  x;
    public int  y;
    
    
	@Override
	public String toString() {
		return "Size{" +
				"width=" + width +
				", height=" + height +
				", x=" + x +
				", y=" + y +
				'}';
	}
	public static FitSize calcFitSize( int imgwidth, int imgheight, int view_width, int view_height, int windowscale )
    {
        FitSize size = new FitSize(imgwidth, imgheight );
    
        switch( windowscale)
        {
        case 0:
        	// The cross-multiplied aspect comparison avoids division. If the image is relatively
        	// taller it fills the height, otherwise it fills the width, and the other side is
        	// centred. For a 1920x1080 image in a 1000x1000 view, width is 1000, height rounds
        	// 562.5 up to 563 and y is 218.
        	if ( imgwidth * view_height < imgheight * view_width ){
        		size.height = view_height;
                size.width = (int )( (1.0 * view_height/imgheight)* imgwidth + 0.5 );
                size.x = (view_width-size.width)/2;
                size.y = 0;
        	}else{
        		size.width = view_width;
        		size.height = (int )( (1.0 * view_width/imgwidth)* imgheight + 0.5 );
                size.x = 0;
                size.y = (view_height-size.height)/2;
        	}
            break;
        case 1:	//填充渲染窗口
    		size.height = view_height;
            size.width = view_width;
            size.x = 0;
            size.y = 0;
            break;
        case 2:
        case 3:
        	// The reversed comparison makes the image cover the whole view, so the longer side
        	// overflows and its offset goes negative. A 1920x1080 image in a 1000x1000 view gives
        	// 1778x1000 with x of -389.
        	if ( view_height * imgwidth < view_width * imgheight ){
            	size.width = view_width;
            	size.height = (int )( (1.0 * view_width/imgwidth)* imgheight + 0.5 );
                size.x = 0;
                size.y = (view_height-size.height)/2;
            }else{
            	size.height = view_height;
                size.width = (int )( (1.0 * view_height/imgheight)* imgwidth + 0.5 );
                size.x = (view_width - size.width )/2;
                size.y = 0;
            }
            break;
        case 4:
            // Integer arithmetic fits a 4:3 box inside the view. A 1000x1000 view gets 1000x750
            // with y of 125.
            if( view_height * 4/3 > view_width ){
            	size.height = view_width * 3/4;
                size.width = view_width;
                size.x = 0;
                size.y = (view_height-size.height)/2;
            }else{
                size.height = view_height;
                size.width = view_height * 4/3;
                size.x = (view_width - size.width )/2;
                size.y = 0;
            }
            break;
        case 5:
            if( view_height * 16/9 > view_width ){
                size.height = view_width * 9/16;
                size.width = view_width ;
                size.x = 0;
                size.y = (view_height-size.height)/2;
            }else{
                 size.width = view_height * 16/9;
                 size.height = view_height;
                 size.x = (view_width - size.width )/2;
                 size.y = 0;
            }
            break;
        }
        
        HyCodecLogger.info( "Render/Size", "CalcFitSize:"+size+
                " imgW:"+imgwidth+" imgH:"+imgheight+
                " viewW:"+view_width+" viewH:"+view_height+
                " scale:"+windowscale);
        
        return size ;
    }
}
