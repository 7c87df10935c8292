/*
 * Process-wide singleton that tracks video views in a set of VideoViewHolder wrappers and applies
 * lifecycle flags to the holder that matches a given view. Matching relies on
 * VideoViewHolder.equals: each lookup wraps the view in a fresh holder and compares it with the
 * stored ones. addView and removeOtherViews also prune holders whose getView() is null.
 * releaseOtherViews releases every other started view. Every method returns at once for a null
 * view.
 */
package app.core;

import com.duowan.kiwi.hyvideoview.simple.IRNVideoView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class VideoPlayerManager {
   /**
    * The JVM creates the instance when InstanceHolder is first initialized, which getInstance
    * triggers.
    */
   public static class InstanceHolder { 
      public static VideoPlayerManager instance = new VideoPlayerManager(); 
   } 
   public static VideoPlayerManager getInstance() { 
      return InstanceHolder.instance; 
   } 

   /**
    * Whether adding the same view twice gives one entry depends on VideoViewHolder's equals and
    * hashCode.
    */
   public final Set<VideoViewHolder> videoViews = new HashSet();

   public VideoPlayerManager() {
   }

   public void addView(IRNVideoView videoView) {
      if (videoView == null) {
         return;
      }
      // The new holder is added before the pruning pass, so it is kept unless its own getView()
      // returns null.
      CollectionUtils.add(videoViews, new VideoViewHolder(videoView));

      Iterator<VideoViewHolder> it = CollectionUtils.iterator(videoViews);
      while(it.hasNext()) {
         VideoViewHolder viewHolder = it.next();
         if (viewHolder == null || viewHolder.getView() == null) {
            it.remove();
         }
      }
   }

   public void pauseView(IRNVideoView rnVideoView) {
      if (rnVideoView == null) {
         return;
      }
      Iterator<VideoViewHolder> it = CollectionUtils.iterator(videoViews);
      while(it.hasNext()) {
         VideoViewHolder viewHolder = it.next();
         if (viewHolder == null) {
            continue;
         }
         // A new holder is built for every element just to compare; each matching holder gets the
         // flag.
         if(viewHolder.equals(new VideoViewHolder(rnVideoView))) {
            viewHolder.setFlag10();
         }
      }

   }

   public void resumeView(IRNVideoView rnVideoView) {
      if (rnVideoView == null) {
         return;
      }
      Iterator<VideoViewHolder> it = CollectionUtils.iterator(videoViews);
      while(it.hasNext()) {
         VideoViewHolder viewHolder = it.next();
         if (viewHolder == null) {
            continue;
         }
         if (viewHolder.equals(new VideoViewHolder(rnVideoView))) {
            viewHolder.setFlag4();
         }
      }

   }

   public void removeOtherViews(IRNVideoView rnVideoView) {
      if (rnVideoView == null) {
         return;
      }
      // Removes the holder that matches rnVideoView, together with null or empty holders; every
      // other holder stays in the set.
      Iterator<VideoViewHolder> it = CollectionUtils.iterator(videoViews);
      while(it.hasNext()) {
         VideoViewHolder viewHolder = it.next();
         if (viewHolder == null || viewHolder.getView() == null) {
            it.remove();
            continue;
         }
         if (viewHolder.equals(new VideoViewHolder(rnVideoView))) {
            it.remove();
         }
      }

   }

   public void releaseOtherViews(IRNVideoView rnVideoView) {
      if (rnVideoView == null) {
         return;
      }
      Iterator<VideoViewHolder> it = CollectionUtils.iterator(videoViews);
      while(it.hasNext()) {
         VideoViewHolder viewHolder = it.next();
         if (viewHolder == null) {
            continue;
         }
         // The match is flagged, and every other started view is released but left in the set.
         if (viewHolder.equals(new VideoViewHolder(rnVideoView))) {
            viewHolder.setFlag2();
         } else {
            IRNVideoView videoView = viewHolder.getView();
            if (videoView != null && videoView.isStart()) {
               videoView.release();
            }
         }
      }

   }

   public void destroyView(IRNVideoView videoView) {
      if (videoView == null) {
         return;
      }
      Iterator<VideoViewHolder> it = CollectionUtils.iterator(videoViews);

      while(it.hasNext()) {
         VideoViewHolder viewHolder = it.next();
         if (viewHolder != null) {
            // The match is only flagged; its holder is not removed from the set here.
            if (viewHolder.equals(new VideoViewHolder(videoView))) {
               viewHolder.setFlag8();
            }
         }
      }

   }
}
