/*
 * Binds one grid card of a recommended video in a discovery list and turns taps on it into
 * navigation, dislike and report actions. bindViewHolder reads the DiscoverVideo held by a
 * ViewObject, fills the ViewHolder's views, and sets what is visible from dynamic config flags,
 * the reason or tag data and the object's disliked flag. Click listeners send the user to the
 * author page, the video detail page, or the DislikeCallback returned by getListener for dislike
 * and undo. The disliked and dislikeType fields on ViewObject are shared state: the list's dislike
 * handling and undoDislike change them, each rebind reads them, and they survive parceling.
 */
package com.duowan.kiwi.discovery.component;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.DiscoverVideo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.hiido.api.IHuyaReportModule;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.list.DislikeInfo;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.RelativeLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.duowan.biz.util.image.ImageLoader;
import ryxq.MomentConverter;
import ryxq.ItemPresenter;
import ryxq.ListLineComponent;
import ryxq.DiscoverConfig;
import app.core.ServiceCenter2;

@ViewComponent(
    layoutId = com.dallevex.pitaya.R.string.accompany_title_skill_level
)
public class GridGuessYouLikeVideoComponent extends ListLineComponent<GridGuessYouLikeVideoComponent.ViewHolder, GridGuessYouLikeVideoComponent.ViewObject, GridGuessYouLikeVideoComponent.DislikeCallback> {
   /**
    * Pixel sizes are resolved once, when the class loads, from the application context; the same
    * values serve every card. defaultBottomMargin goes under the title when no reason or tag row
    * is shown.
    */
   private static final int defaultBottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp12);
   private static final int smallSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp8);
   /**
    * Assigned in the static block near the end of the class. Used as the title's top margin when
    * the author row is shown.
    */
   private static final int authorTopMargin;

   public GridGuessYouLikeVideoComponent(@NonNull LineItem<GridGuessYouLikeVideoComponent.ViewObject, DislikeCallback> item, int position) {
      super(item, position);
   }

   /**
    * Rebinds a possibly recycled holder, so every visibility, text and listener is set on each
    * call rather than trusting what the last item left. It returns early, leaving the old content,
    * if the video, its moment or the moment's video info is null.
    */
   @Override
   public void bindViewHolder(@NonNull final Activity activity, @NonNull final GridGuessYouLikeVideoComponent.ViewHolder holder, @NonNull final GridGuessYouLikeVideoComponent.ViewObject object, @NonNull ListLineCallback callback) {
      if (object.discoverVideo == null) {
         return;
      }

      if (object.discoverVideo.tMoment == null) {
         return;
      }

      if (object.discoverVideo.tMoment.tVideoInfo == null) {
         return;
      }

      // Every later read goes through this moment. The click listeners capture it together with
      // object and activity, so each listener acts on the item bound at the time it was created.
      final MomentInfo moment = object.discoverVideo.tMoment;
      ImageLoader.getInstance().displayImage(moment.tVideoInfo.sVideoBigCover, holder.image);
      ImageLoader.getInstance().displayImage(moment.sIconUrl, holder.avatar, ((DiscoverConfig.DraweeOptionsBuilder) null).avatarOptions);
      holder.liveName.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, moment.sTitle));
      holder.authorName.setText(moment.sNickName);
      RelativeLayout.LayoutParams liveNameParams;
      // The comment count shows unless this flag is off. The nested flag picks the source field
      // and its icon: lVideoCommentNum with the count icon when true, else iCommentCount with the
      // plain comment icon.
      if(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_discovery_video_comment_visibility", true)) {
         holder.videoComment.setVisibility(0);
         if(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_video_show_comment", false)) {
            holder.videoComment.setText(DecimalFormatHelper.formatCount(moment.tVideoInfo.lVideoCommentNum));
            holder.videoComment.setCompoundDrawablesWithIntrinsicBounds(BaseApp.gContext.getResources().getDrawable(R.drawable.icon_video_comment_count_light), null, null, null);
         } else {
            holder.videoComment.setText(DecimalFormatHelper.formatCount(moment.tVideoInfo.iCommentCount));
            holder.videoComment.setCompoundDrawablesWithIntrinsicBounds(BaseApp.gContext.getResources().getDrawable(R.drawable.icon_video_comment_light), null, null, null);
         }
      } else {
         holder.videoComment.setVisibility(8);
      }

      // The title's margins depend on whether the author row shows. The same params object is
      // changed again further down for the bottom margin.
      liveNameParams = (RelativeLayout.LayoutParams)holder.liveName.getLayoutParams();
      // When the flag is on, the author row is VISIBLE and the title sits authorTopMargin below
      // the top. When it is off, the row is GONE and the title uses the smaller smallSpacing.
      if(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_discovery_video_show_author", true)) {
         holder.authorInfoLayout.setVisibility(0);
         liveNameParams.topMargin = authorTopMargin;
         holder.authorInfoLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
               openAuthorPage(activity, object, view);
            }
         });
      } else {
         holder.authorInfoLayout.setVisibility(8);
         liveNameParams.topMargin = smallSpacing;
      }

      holder.videoDuration.setText(moment.tVideoInfo.sVideoDuration);
      holder.videoViewer.setText(DecimalFormatHelper.formatCount(moment.tVideoInfo.lVideoPlayNum));
      // A card that is not disliked rebuilds its reason or tag row. A disliked card skips the
      // rebuild: the row becomes INVISIBLE if it would have content, so the card keeps its height
      // under the overlay, and GONE if it would not.
      if(!object.disliked) {
         if(this.hasReasonOrTags(object)) {
            this.bindReasonOrTags(activity, holder, object);
         } else {
            holder.tagContainer.setVisibility(8);
         }
      } else {
         boolean showTags = this.hasReasonOrTags(object);
         holder.tagContainer.setVisibility(showTags?4:8);
      }

      // This reads the same layout params as liveNameParams above. With a reason or tag row under
      // the title the bottom margin is 0, otherwise defaultBottomMargin, so the card's bottom
      // spacing stays the same either way.
      RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams)holder.liveName.getLayoutParams();
      if(this.hasReasonOrTags(object)) {
         bottomParams.bottomMargin = 0;
      } else {
         bottomParams.bottomMargin = defaultBottomMargin;
      }

      // Disliked state: the overlay shows, and the title, dislike button and author row go
      // INVISIBLE (not GONE) so the layout keeps its size. The undo block becomes the only way to
      // restore the card.
      if(object.disliked) {
         holder.notInterestedLayout.setVisibility(0);
         // The overlay text depends on the login state when the card is bound; it is not updated
         // if the user logs in or out while the card stays bound.
         if(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            holder.notInterestedText.setText(BaseApp.gContext.getResources().getString(R.string.not_interested_logged_in));
         } else {
            holder.notInterestedText.setText(BaseApp.gContext.getResources().getString(R.string.not_interested_default));
         }

         holder.liveName.setVisibility(4);
         holder.guessYouLikeLayout.setVisibility(4);
         // Only a VISIBLE author row is hidden. A row already GONE because the author flag is off
         // stays GONE.
         if(holder.authorInfoLayout.getVisibility() == 0) {
            holder.authorInfoLayout.setVisibility(4);
         }

         holder.undoBlock.setVisibility(0);
      } else {
         holder.notInterestedLayout.setVisibility(8);
         holder.liveName.setVisibility(0);
         holder.guessYouLikeLayout.setVisibility(0);
         // Restores an author row that the disliked state made INVISIBLE. A GONE row, set when the
         // author flag is off, is left alone.
         if(holder.authorInfoLayout.getVisibility() == 4) {
            holder.authorInfoLayout.setVisibility(0);
         }

         holder.undoBlock.setVisibility(8);
      }

      // Listeners are set again on every bind, replacing the ones from the holder's previous item.
      holder.guessYouLikeLayout.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            showDislikeDialog(moment, object, activity, view);
         }
      });
      holder.undoBlock.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            undoDislike(object, moment, view);
         }
      });
      holder.itemView.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            jumpToVideo(moment, object, view);
         }
      });
      // A show report is sent each time a bind passes the null checks, with the report source,
      // this component's list position, the video id and the trace id.
      ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportDiscoveryVideoShow(object.reportSource, position, moment.tVideoInfo.lVid, object.discoverVideo.sTraceId);
   }

   /**
    * Opens the author's personal page by the moment's uid, then logs the click event with that uid
    * as a string property. It is static because it uses only its arguments.
    */
   private static void openAuthorPage(@NonNull Activity activity, @NonNull GridGuessYouLikeVideoComponent.ViewObject object, View view) {
      RouterHelper.personalPage(activity, object.discoverVideo.tMoment.lUid, 0);
      Map<String, String> props = new HashMap<>();
      props.put("uid", String.valueOf(object.discoverVideo.tMoment.lUid));
      ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/authorentr/discover", props);
   }

   /**
    * Packs the fields the dislike dialog needs into a DislikeInfo and hands it to the listener.
    * Nothing happens, and no event is logged, when getListener returns null. This method does not
    * set disliked; it stays false until the list reacts through the callback.
    */
   private void showDislikeDialog(MomentInfo moment, @NonNull GridGuessYouLikeVideoComponent.ViewObject object, @NonNull Activity activity, View view) {
      GridGuessYouLikeVideoComponent.DislikeCallback callback = this.getListener();
      if(callback != null) {
         DislikeInfo info = new DislikeInfo();
         // The moment id goes in as a string, while vid and actorUid keep their numeric types.
         info.momentId = String.valueOf(moment.lMomId);
         info.vid = moment.tVideoInfo.lVid;
         info.actorUid = moment.tVideoInfo.lActorUid;
         info.nickName = moment.tVideoInfo.sNickName;
         info.videoChannel = moment.tVideoInfo.sVideoChannel;
         info.category = moment.tVideoInfo.sCategory;
         info.position = position;
         // data holds the ViewObject itself, so the callback can set disliked and dislikeType on
         // the same object this component reads at its next bind.
         info.data = object;
         callback.showDislikeDialog(activity, info);
         ServiceCenter2.getService(IReportModule.class).event("usr/click/dislike/discover");
      }

   }

   /**
    * Clears the disliked flag at once, so the next bind shows the normal card. It then reports
    * through onDislikeAction a DislikeInfo carrying only the field named by dislikeType. For
    * example, dislikeType 2 sends only videoChannel. Any value other than 1, 2 or 3 sends no
    * target field at all.
    */
   private void undoDislike(@NonNull GridGuessYouLikeVideoComponent.ViewObject object, MomentInfo moment, View view) {
      GridGuessYouLikeVideoComponent.DislikeCallback callback = this.getListener();
      if(callback != null) {
         // Changed only when a listener exists. Without one the tap does nothing and the card
         // stays disliked.
         object.disliked = false;
         DislikeInfo info = new DislikeInfo();
         // dislikeType tells which field the undone dislike referred to
         switch(object.dislikeType) {
         case 1:
            info.actorUid = moment.tVideoInfo.lActorUid;
            break;
         case 2:
            info.videoChannel = moment.tVideoInfo.sVideoChannel;
            break;
         case 3:
            info.vid = moment.tVideoInfo.lVid;
            break;
         }

         info.position = position;
         info.data = object;
         callback.onDislikeAction(position, info);
         // Reset after the callback returns, so the callback still sees the old type on object
         // during the call.
         object.dislikeType = 0;
      }

   }

   /**
    * Opens the video detail page for this moment and then sends reports. The trace id is passed to
    * the converted video info, to the detail trace id setting and to the click report, so all
    * three share it.
    */
   private void jumpToVideo(MomentInfo moment, @NonNull GridGuessYouLikeVideoComponent.ViewObject object, View view) {
      // Scroll to comment is set to false, so the detail page opens at its default position.
      VideoJumpParam param = (new VideoJumpParam.Builder()).setVideoInfo(MomentConverter.toVideoInfo(moment, object.discoverVideo.sTraceId)).setVid(moment.tVideoInfo.lVid).setScrollToComment(false).build();
      RouterHelper.openVideoDetail(view.getContext(), param);
      ServiceCenter2.getService(IHuyaReportModule.class).setVideoDetailTraceId(object.discoverVideo.sTraceId);
      // The final argument tells whether a recommend reason was shown: 1 when sReason is
      // non-empty, else 0, using the same test that bindReasonOrTags uses to choose the reason
      // branch.
      ServiceCenter2.getService(IHuyaClickReportUtilModule.class).reportClickDiscoveryVideo(object.reportSource, position, moment.tVideoInfo.lVid, object.discoverVideo.sTraceId, !FP.empty(object.discoverVideo.sReason)?1:0);
   }

   /**
    * Fills the row under the title. A non-empty reason wins and shows as one label, and tags show
    * only when there is no reason and at least three of them. The caller checks hasReasonOrTags
    * first, so one of the two branches applies.
    */
   private void bindReasonOrTags(Activity activity, GridGuessYouLikeVideoComponent.ViewHolder holder, GridGuessYouLikeVideoComponent.ViewObject object) {
      // Clearing first matters because the holder is recycled. Without it, labels from the
      // previous item would pile up in the container.
      holder.tagContainer.removeAllViews();
      holder.tagContainer.setVisibility(0);
      if(!FP.empty(object.discoverVideo.sReason)) {
         // Inflated with no parent, so no layout params from the container apply until addView
         // attaches it.
         View reasonView = LayoutInflater.from(activity).inflate(R.layout.guess_you_like_reason, null);
         TextView reasonText = (TextView)reasonView.findViewById(R.id.recommend_reason);
         reasonText.setText(object.discoverVideo.sReason);
         holder.tagContainer.addView(reasonView);
         // Scans the corner marks for the first one with iPos 6 and applies its text color, icon
         // and background to the reason label. The label keeps its layout defaults if no mark
         // matches.
         Iterator<CornerMark> markIterator = object.discoverVideo.vCornerMarks.iterator();

         while(markIterator.hasNext()) {
            CornerMark mark = markIterator.next();
            // only the corner mark at position 6 styles the reason label
            if(mark.iPos == 6) {
               try {
                  // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                  // The error is logged and the label keeps its default text color, so one bad
                  // mark does not stop the bind.
                  reasonText.setTextColor(Color.parseColor(mark.sTextColor));
               } catch (Exception e) {
                  KLog.error(this.TAG, "wrong text color: " + mark.sTextColor);
               }

               SimpleDraweeView reasonIcon = (SimpleDraweeView)reasonView.findViewById(R.id.iv_recommend_reason);
               ImageLoader.getInstance().displayImage(mark.sIcon, reasonIcon);
               if(!FP.empty(mark.iBackImage)) {
                  // mutate gives this view its own drawable state, so the color change does not
                  // reach other views that share the same background drawable. The cast assumes
                  // the reason layout's background is a GradientDrawable.
                  GradientDrawable background = (GradientDrawable)reasonView.getBackground().mutate();

                  try {
                     background.setColor(Color.parseColor(mark.iBackImage));
                  } catch (Exception e) {
                     KLog.error(this.TAG, "wrong bg color: " + mark.iBackImage);
                  }
               }
               // Stops after the first matching mark, so later marks with position 6 are ignored.
               break;
            }
         }
      } else if(object.discoverVideo.tMoment.tVideoInfo.vTags.size() >= 3) {
         // Every tag in the list becomes a label, not just the first three. With 4 tags, the start
         // margins are 0, smallSpacing, smallSpacing, smallSpacing.
         Iterator<String> tagIterator = object.discoverVideo.tMoment.tVideoInfo.vTags.iterator();

         boolean first;
         for(first = true; tagIterator.hasNext(); ) {
            String tagText = tagIterator.next();
            TextView tagView = (TextView)LayoutInflater.from(activity).inflate(R.layout.item_guess_you_like_video_tag, null);
            tagView.setText(tagText);
            holder.tagContainer.addView(tagView);
            // Read after addView, because the LinearLayout supplies default params to a child
            // added without any. That is why the cast to LinearLayout.LayoutParams works here.
            LinearLayout.LayoutParams tagParams = (LinearLayout.LayoutParams)tagView.getLayoutParams();
            if(!first) {
               tagParams.setMarginStart(smallSpacing);
            }

            first = false;
         }
      }

   }

   /**
    * Same rule as bindReasonOrTags. A non-empty reason counts alone; otherwise the tag list must
    * be non-empty and hold at least three entries. Two tags and no reason give false; three tags
    * give true.
    */
   private boolean hasReasonOrTags(GridGuessYouLikeVideoComponent.ViewObject object) {
      return !FP.empty(object.discoverVideo.sReason) || !FP.empty(object.discoverVideo.tMoment.tVideoInfo.vTags) && object.discoverVideo.tMoment.tVideoInfo.vTags.size() >= 3;
   }

   static {
      // Reads the application context resources just like the two margins declared with
      // initializers above.
      authorTopMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp26);
   }

   /**
    * Hooks the list supplies through getListener. Both methods do nothing here, so a subclass
    * overrides the ones it needs.
    */
   public static class DislikeCallback extends ItemPresenter {
      public void showDislikeDialog(Activity activity, DislikeInfo info) {
      }

      public void onDislikeAction(int position, DislikeInfo info) {
      }
   }

   /**
    * Data for one card: the DiscoverVideo, the report source, and the dislike state shared with
    * the list. It also holds a set of per-view style params keyed by view name.
    */
   public static class ViewObject extends BaseViewObject implements Parcelable {
      /**
       * Parcelable creator. The untyped createFromParcel and newArray delegate to the typed
       * helpers, so callers get ViewObject instances and ViewObject arrays.
       */
      public static final Creator<GridGuessYouLikeVideoComponent.ViewObject> CREATOR = new Creator() {
         public GridGuessYouLikeVideoComponent.ViewObject createViewObject(Parcel parcel) {
            return new GridGuessYouLikeVideoComponent.ViewObject(parcel);
         }

         public GridGuessYouLikeVideoComponent.ViewObject[] newViewObjectArray(int size) {
            return new GridGuessYouLikeVideoComponent.ViewObject[size];
         }

         @Override
         public Object createFromParcel(Parcel parcel) {
            return this.createViewObject(parcel);
         }

         @Override
         public Object[] newArray(int size) {
            return this.newViewObjectArray(size);
         }
      };
      public DiscoverVideo discoverVideo;
      /**
       * true makes bindViewHolder show the not-interested overlay and the undo block instead of
       * the normal card.
       */
      public boolean disliked = false;
      public String reportSource;
      /**
       * 0 means no dislike target. undoDislike reads 1 as author, 2 as channel and 3 as video,
       * then resets the field to 0.
       */
      public int dislikeType = 0;
      /**
       * Style params, one per view of the card. Each gets a viewKey in the constructor that equals
       * the matching ViewTags constant. They are not written to the parcel.
       */
      public RelativeLayoutParams rootParams;
      public SimpleDraweeViewParams imageParams;
      public ImageViewParams cardShadowParams;
      public TextViewParams videoDurationParams;
      public TextViewParams videoCommentParams;
      public TextViewParams videoViewerParams;
      public ViewParams spaceParams;
      public ViewParams authorInfoLayoutParams;
      public SimpleDraweeViewParams avatarParams;
      public TextViewParams authorNameParams;
      public TextViewParams liveNameParams;
      public ViewParams guessYouLikeLayoutParams;
      public ImageViewParams guessYouLikeIvParams;
      public ViewParams undoBlockParams;
      public ViewParams notInterestedLayoutParams;
      public TextViewParams notInterestedTextParams;
      public ViewParams tagContainerParams;
      public ViewParams playIconParams;

      /**
       * Creates every params object before setting its key, so no params field is null after
       * construction.
       */
      public ViewObject() {
         this.rootParams = new RelativeLayoutParams();
         this.imageParams = new SimpleDraweeViewParams();
         this.cardShadowParams = new ImageViewParams();
         this.videoDurationParams = new TextViewParams();
         this.videoCommentParams = new TextViewParams();
         this.videoViewerParams = new TextViewParams();
         this.spaceParams = new ViewParams();
         this.authorInfoLayoutParams = new ViewParams();
         this.avatarParams = new SimpleDraweeViewParams();
         this.authorNameParams = new TextViewParams();
         this.liveNameParams = new TextViewParams();
         this.guessYouLikeLayoutParams = new ViewParams();
         this.guessYouLikeIvParams = new ImageViewParams();
         this.undoBlockParams = new ViewParams();
         this.notInterestedLayoutParams = new ViewParams();
         this.notInterestedTextParams = new TextViewParams();
         this.tagContainerParams = new ViewParams();
         this.playIconParams = new ViewParams();
         this.rootParams.viewKey = "GridGuessYouLikeVideoComponent-ROOT";
         this.imageParams.viewKey = "GridGuessYouLikeVideoComponent-IMAGE";
         this.cardShadowParams.viewKey = "GridGuessYouLikeVideoComponent-CARD_SHADOW";
         this.videoDurationParams.viewKey = "GridGuessYouLikeVideoComponent-VIDEO_DURATION";
         this.videoCommentParams.viewKey = "GridGuessYouLikeVideoComponent-VIDEO_COMMENT";
         this.videoViewerParams.viewKey = "GridGuessYouLikeVideoComponent-VIDEO_VIEWER";
         this.spaceParams.viewKey = "GridGuessYouLikeVideoComponent-SPACE";
         this.authorInfoLayoutParams.viewKey = "GridGuessYouLikeVideoComponent-AUTHOR_INFO_LAYOUT";
         this.avatarParams.viewKey = "GridGuessYouLikeVideoComponent-AVATAR";
         this.authorNameParams.viewKey = "GridGuessYouLikeVideoComponent-AUTHOR_NAME";
         this.liveNameParams.viewKey = "GridGuessYouLikeVideoComponent-LIVE_NAME";
         this.guessYouLikeLayoutParams.viewKey = "GridGuessYouLikeVideoComponent-GUESS_YOU_LIKE_LAYOUT";
         this.guessYouLikeIvParams.viewKey = "GridGuessYouLikeVideoComponent-GUESS_YOU_LIKE_IV";
         this.undoBlockParams.viewKey = "GridGuessYouLikeVideoComponent-UNDO_BLOCK";
         this.notInterestedLayoutParams.viewKey = "GridGuessYouLikeVideoComponent-LAYOUT_NOT_INTERESTED";
         this.notInterestedTextParams.viewKey = "GridGuessYouLikeVideoComponent-LAYOUT_NOT_INTERESTED_NOT_INTERESTED_TEXT";
         this.tagContainerParams.viewKey = "GridGuessYouLikeVideoComponent-TAG_CONTAINER";
         this.playIconParams.viewKey = "GridGuessYouLikeVideoComponent-PLAY_ICON";
      }

      /**
       * Reads the fields in the order writeToParcel writes them: discoverVideo, the disliked byte,
       * dislikeType, then reportSource. Changing either order without the other shifts every later
       * read.
       */
      public ViewObject(Parcel parcel) {
         super(parcel);
         this.disliked = false;
         this.dislikeType = 0;
         // The params objects are rebuilt empty here, so after a parcel round trip they have no
         // viewKey set, unlike objects made by the no-argument constructor.
         this.rootParams = new RelativeLayoutParams();
         this.imageParams = new SimpleDraweeViewParams();
         this.cardShadowParams = new ImageViewParams();
         this.videoDurationParams = new TextViewParams();
         this.videoCommentParams = new TextViewParams();
         this.videoViewerParams = new TextViewParams();
         this.spaceParams = new ViewParams();
         this.authorInfoLayoutParams = new ViewParams();
         this.avatarParams = new SimpleDraweeViewParams();
         this.authorNameParams = new TextViewParams();
         this.liveNameParams = new TextViewParams();
         this.guessYouLikeLayoutParams = new ViewParams();
         this.guessYouLikeIvParams = new ImageViewParams();
         this.undoBlockParams = new ViewParams();
         this.notInterestedLayoutParams = new ViewParams();
         this.notInterestedTextParams = new TextViewParams();
         this.tagContainerParams = new ViewParams();
         this.playIconParams = new ViewParams();
         this.discoverVideo = (DiscoverVideo) parcel.readParcelable(DiscoverVideo.class.getClassLoader());
         // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
         // reads back as true.
         this.disliked = parcel.readByte() != 0;
         this.dislikeType = parcel.readInt();
         this.reportSource = parcel.readString();
      }

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         super.writeToParcel(parcel, flags);
         parcel.writeParcelable(this.discoverVideo, flags);
         parcel.writeByte((byte)(this.disliked?1:0));
         parcel.writeInt(this.dislikeType);
         parcel.writeString(this.reportSource);
      }

      @Override
      public int describeContents() {
         return 0;
      }
   }

   /**
    * String keys for each view of the card, equal to the viewKey values given in the ViewObject
    * constructor.
    */
   public static class ViewTags {
      public static final String rootTag = "GridGuessYouLikeVideoComponent-ROOT";
      public static final String imageTag = "GridGuessYouLikeVideoComponent-IMAGE";
      public static final String cardShadowTag = "GridGuessYouLikeVideoComponent-CARD_SHADOW";
      public static final String videoDurationTag = "GridGuessYouLikeVideoComponent-VIDEO_DURATION";
      public static final String videoCommentTag = "GridGuessYouLikeVideoComponent-VIDEO_COMMENT";
      public static final String videoViewerTag = "GridGuessYouLikeVideoComponent-VIDEO_VIEWER";
      public static final String spaceTag = "GridGuessYouLikeVideoComponent-SPACE";
      public static final String authorInfoLayoutTag = "GridGuessYouLikeVideoComponent-AUTHOR_INFO_LAYOUT";
      public static final String avatarTag = "GridGuessYouLikeVideoComponent-AVATAR";
      public static final String authorNameTag = "GridGuessYouLikeVideoComponent-AUTHOR_NAME";
      public static final String liveNameTag = "GridGuessYouLikeVideoComponent-LIVE_NAME";
      public static final String guessYouLikeLayoutTag = "GridGuessYouLikeVideoComponent-GUESS_YOU_LIKE_LAYOUT";
      public static final String guessYouLikeIvTag = "GridGuessYouLikeVideoComponent-GUESS_YOU_LIKE_IV";
      public static final String undoBlockTag = "GridGuessYouLikeVideoComponent-UNDO_BLOCK";
      public static final String layoutNotInterestedTag = "GridGuessYouLikeVideoComponent-LAYOUT_NOT_INTERESTED";
      public static final String notInterestedTextTag = "GridGuessYouLikeVideoComponent-LAYOUT_NOT_INTERESTED_NOT_INTERESTED_TEXT";
      public static final String tagContainerTag = "GridGuessYouLikeVideoComponent-TAG_CONTAINER";
      public static final String playIconTag = "GridGuessYouLikeVideoComponent-PLAY_ICON";
   }

   /**
    * Holds the card's child views, looked up once in bindViews so each bind reads fields instead
    * of searching the view tree.
    */
   @ComponentViewHolder
   public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
      public RelativeLayout rootLayout;
      public AutoAdjustImageView image;
      public ImageView cardShadow;
      public TextView videoDuration;
      public TextView videoComment;
      public TextView videoViewer;
      public View space;
      public LinearLayout authorInfoLayout;
      public CircleImageView avatar;
      public TextView authorName;
      public TextView liveName;
      public FrameLayout guessYouLikeLayout;
      public ImageView guessYouLikeIv;
      public FrameLayout undoBlock;
      public FrameLayout notInterestedLayout;
      public TextView notInterestedText;
      public LinearLayout tagContainer;
      public View playIcon;

      public ViewHolder(View view) {
         super(view);
         this.bindViews(view);
      }

      public void bindViews(View view) {
         this.rootLayout = (RelativeLayout)view.findViewById(R.id.root);
         this.image = (AutoAdjustImageView)view.findViewById(R.id.image);
         this.cardShadow = (ImageView)view.findViewById(R.id.card_shadow);
         this.videoDuration = (TextView)view.findViewById(R.id.video_duration);
         this.videoComment = (TextView)view.findViewById(R.id.video_comment);
         this.videoViewer = (TextView)view.findViewById(R.id.video_viewer);
         this.space = view.findViewById(R.id.space);
         this.authorInfoLayout = (LinearLayout)view.findViewById(R.id.author_info_layout);
         this.avatar = (CircleImageView)view.findViewById(R.id.avatar);
         this.authorName = (TextView)view.findViewById(R.id.author_name);
         this.liveName = (TextView)view.findViewById(R.id.live_name);
         this.guessYouLikeLayout = (FrameLayout)view.findViewById(R.id.guess_you_like_layout);
         this.guessYouLikeIv = (ImageView)view.findViewById(R.id.guess_you_like_iv);
         this.undoBlock = (FrameLayout)view.findViewById(R.id.undo_block);
         this.notInterestedLayout = (FrameLayout)view.findViewById(R.id.layout_not_interested);
         // Looked up inside the not-interested layout rather than the whole card, so the text view
         // is found within that layout.
         this.notInterestedText = (TextView)this.notInterestedLayout.findViewById(R.id.not_interested_text);
         this.tagContainer = (LinearLayout)view.findViewById(R.id.tag_container);
         this.playIcon = view.findViewById(R.id.play_icon);
      }
   }
}
