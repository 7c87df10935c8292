/*
 * Draws a customised prop overlay on top of an animated WebP: updateData clears all earlier state,
 * takes the prop description from PropItem2 data, starts an avatar image load and builds the
 * nickname and custom text renderers. drawOverlay then rescales the canvas to a 375-unit-wide
 * design space and draws avatar, nickname and custom text in that order, each placed by
 * applyAlignment. Until updateData supplies a non-null bean, the overlay draws nothing.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.props.render.custom.CustomPropBean;
import com.dallevex.live.props.render.custom.CustomPropElement;
import com.dallevex.live.props.render.custom.CustomPropImageElement;
import com.dallevex.live.props.render.custom.CustomPropTextElement;
import com.dallevex.live.utils.image.ImageLoaderListener;
import com.dallevex.mtp.utils.BitmapUtils;

public class PropWebpAnimRender extends WebpAnimRender {

    /**
     * Built by prepareNickname and null when the bean has no nickname element; drawText skips a
     * null renderer.
     */
    public TextLayoutRenderer nicknameText;
    public TextLayoutRenderer diyText;


    /**
     * Null when the avatar has no image URL, and replaced on every updateData; the load callback
     * compares against this reference to drop results meant for an older renderer.
     */
    public ImageRenderer avatarImage;
    public CustomPropBean propBean;

    public PropWebpAnimRender(Context context, int page, int animDuration) {
        super(context, page, animDuration);
    }

    @Override
    public void drawOverlay(Canvas canvas, int width, int height) {
        if (propBean == null) {
            return;
        }
        canvas.clipRect(0, 0, width, height);
        // Element sizes and offsets are in a 375-unit-wide space; for example, a 750x1334 view
        // gives scale 2 and a design height of 667.
        float scale = width / 375f;
        canvas.scale(scale, scale);
        width = 375;
        height = (int) (height / scale);

        // Later elements paint over earlier ones, so the text sits above the avatar.
        drawAvatar(canvas, propBean.getAvatar(), width, height);
        drawText(canvas, nicknameText, propBean.getNickname(), width, height);
        drawText(canvas, diyText, propBean.getDiyContent(), width, height);

    }


    /**
     * canvas是经过缩放后的画布
     */
    public final void drawAvatar(Canvas canvas, CustomPropImageElement avatar, int canvasWidth, int canvasHeight) {
        if (isHidden(avatar)) {
            return;
        }
        // Nothing is drawn until the renderer holds a bitmap with a positive size.
        if (avatarImage == null || avatarImage.getBitmap() == null || avatarImage.getHeight() <= 0 || avatarImage.getWidth() <= 0) {
            return;
        }

        // save/restore keeps the translation from applyAlignment from carrying over to the next
        // element.
        canvas.save();
        applyAlignment(canvas, avatar, canvasWidth, canvasHeight, (avatarImage.getWidth()), (avatarImage.getHeight()));
        avatarImage.draw(canvas);
        canvas.restore();
    }

    public final void drawText(Canvas canvas, TextLayoutRenderer textLayout, CustomPropTextElement layoutElement, int canvasWidth, int canvasHeight) {
        if (isHidden(layoutElement)) {
            return;
        }

        if (textLayout == null || textLayout.getHeight() <= 0 || textLayout.getWidth() <= 0) {
            return;
        }

        canvas.save();
        // Text dimensions are truncated to whole units before alignment.
        applyAlignment(canvas, layoutElement, canvasWidth, canvasHeight, (int) (textLayout.getWidth()), (int) (textLayout.getHeight()));
        textLayout.draw(canvas);
        canvas.restore();

    }

    public final boolean isHidden(CustomPropElement avatar) {
        // An element with zero width or zero height counts as hidden.
        if (avatar == null || avatar.getWidth() == 0 || avatar.getHeight() == 0) {
            return true;
        }
        return false;
    }

    public final void applyAlignment(Canvas canvas, CustomPropElement avatar, int canvasWidth, int canvasHeight, int componentWidth, int componentHeight) {
        // Bits 0x04 and 0x08 select the vertical placement and all remaining bits the horizontal
        // one; for example, alignment 0x09 gives horizontal 0x01 (centred) and vertical 0x08 (from
        // the bottom).
        int horizontalPosition = avatar.getAlignmentBinary() & (~(0x04 | 0x08));
        int verticalPosition = avatar.getAlignmentBinary() & (0x04 | 0x08);
        float translateX = 0, translateY = 0;
        // 0x01/0x04: centre horizontally/vertically; 0x02/0x08: offset from the right/bottom edge;
        // otherwise the offset is measured from the left/top edge
        if ((horizontalPosition & 0x01) == 0x01) {
            // This is integer division before the float assignment: canvas 375 and component 100
            // give 137, not 137.5.
            translateX = (canvasWidth - (componentWidth)) / 2;
        } else if ((horizontalPosition & 0x02) == 0x02) {
            // For example, canvas 375, component 100 and X offset 10 put the left edge at 265.
            translateX = canvasWidth - (componentWidth) - avatar.getXOffset();
        } else {
            translateX = avatar.getXOffset();
        }

        if ((verticalPosition & 0x04) == 0x04) {
            translateY = (canvasHeight - (componentHeight)) / 2;
        } else if ((verticalPosition & 0x08) == 0x08) {
            translateY = canvasHeight - (componentHeight) - avatar.getYOffset();
        } else {
            translateY = avatar.getYOffset();
        }
        // Moves the origin to the element's computed top-left corner; the caller's restore undoes
        // it.
        canvas.translate(translateX, translateY);
    }

    /**
     * This expects propBean to be non-null, which updateData checks before calling it. A
     * placeholder is shown at the element's size until the asynchronous load delivers a
     * circle-cropped bitmap.
     */
    public final void loadAvatar() {
        CustomPropImageElement avatar = propBean.getAvatar();
        if (avatar == null || TextUtils.isEmpty(avatar.getImageUrl())) {
            avatarImage = null;
            return;
        }
        avatarImage = new ImageRenderer();
        //先设置一个默认图
        avatarImage.setBitmap(BitmapFactory.decodeResource(ArkValue.gContext.getResources(), R.drawable.h_prop_nobleprops_dafault), avatar.getWidth(), avatar.getHeight());
        // The renderer is captured so the callback can tell whether it is still the current one.
        final ImageRenderer loadingImage = avatarImage;
        ImageLoader2.loadImage(ArkValue.gContext, avatar.getImageUrl(), new ImageLoaderListener() {
            @Override
            public void onLoadSuccess(Object object) {
                Bitmap resource;
                // The loader may deliver either a BitmapDrawable or a plain Bitmap.
                if (object instanceof BitmapDrawable) {
                    resource = ((BitmapDrawable) object).getBitmap();
                } else {
                    resource = ((Bitmap) object);
                }
                // The field is read again at callback time; if updateData has cleared it since,
                // the result is dropped. A renderer that replaced it in the meantime does not
                // receive this bitmap.
                ImageRenderer avatarImage = PropWebpAnimRender.this.avatarImage;
                if (avatarImage != null && avatarImage == loadingImage) {
                    avatarImage.setBitmap(BitmapUtils.getCircle(resource), avatar.getWidth(), avatar.getHeight());
                }
            }

            @Override
            public void onFail() {
                // On failure the placeholder bitmap stays in place.
                L.error("PropWebpAnimRender", "onFail: ");
            }
        });

    }

    /**
     * diy文本初始化
     */
    public final void prepareDiyText() {
        // This expects propBean to be non-null; a missing custom text element leaves diyText null,
        // so drawText skips it.
        CustomPropTextElement diyContent = propBean.getDiyContent();
        if (diyContent == null) {
            diyText = null;
            return;
        }

        diyText = new TextLayoutRenderer();
        final TextLayoutRenderer.TextStyle style = new TextLayoutRenderer.TextStyle();
        style.setWidth(diyContent.getWidth());
        style.setText(diyContent.getText());
        style.setHeight(diyContent.getHeight());
        // Color.parseColor throws on an unrecognised colour string, so the element's colour fields
        // must hold valid colour text.
        style.setTextColor(Color.parseColor(diyContent.getTextColor()));
        style.setFallbackWidth(Color.parseColor(diyContent.getStrokeColor()));
        style.setStrokeWidth(diyContent.getStrokeWidth());
        style.setTextSize(diyContent.getTextSize());
        style.setAlignment(diyContent.getCenter() == 1 ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL);
        style.setTextSize(diyContent.getTextSize());
        style.setBold(diyContent.getBold() == 1);
        // A single-line limit (maxLines 0 or 1) selects the boring layout; any positive animation
        // style enables the typing animation, using the offset as start delay and the duration as
        // typing time.
        style.setUseBoringLayout(diyContent.getMaxLines() <= 1);
        style.setAnimated(diyContent.getAnimationStyle() > 0);
        style.setStartDelay(diyContent.getAnimationOffset());
        style.setTypingDuration( diyContent.getAnimationDuration());
        diyText.bindStyle(style);

    }

    /**
     * 昵称初始化
     */
    public final void prepareNickname() {
        CustomPropTextElement nickname = propBean.getNickname();
        if (nickname == null) {
            nicknameText = null;
            return;
        }

        // The nickname gets only size, text, colour, stroke and text size; alignment, bold and
        // animation stay at the style's defaults.
        nicknameText = new TextLayoutRenderer();
        final TextLayoutRenderer.TextStyle style = new TextLayoutRenderer.TextStyle();
        style.setWidth(nickname.getWidth());
        style.setText(nickname.getText());
        style.setHeight(nickname.getHeight());
        style.setTextColor(Color.parseColor(nickname.getTextColor()));
        style.setFallbackWidth(Color.parseColor(nickname.getStrokeColor()));
        style.setStrokeWidth(nickname.getStrokeWidth());
        style.setTextSize(nickname.getTextSize());
        nicknameText.bindStyle(style);
    }

    @Override
    public void updateData(AnimData data) {
        // All fields are cleared after the superclass update, so nothing from the previous data
        // survives. Data that is not a PropItem2, or that has no bean, leaves the overlay blank.
        super.updateData(data);
        propBean = null;
        avatarImage = null;
        nicknameText = null;
        diyText = null;
        if (!(data instanceof PropItem2)) {
            return;
        }
        propBean = ((PropItem2) data).propBean;
        if (propBean == null) {
            L.info("PropWebpAnimRender", "updateData: mCustomPropBean == null");
            return;
        }

        // Each of these reads propBean, so they may only run after the null check above.
        loadAvatar();
        prepareNickname();
        prepareDiyText();

        L.info("PropWebpAnimRender", "updateData: mCustomPropBean != null");
    }
}
