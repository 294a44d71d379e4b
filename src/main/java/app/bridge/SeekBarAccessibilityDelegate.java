/*
 * Makes a CastSeekBar present itself to accessibility services as a standard SeekBar and lets them
 * step its progress. Events carry bar.zza.zzb as the item count and the current progress as the
 * index. On Jelly Bean and later an enabled view advertises actions 4096 and 8192, which
 * performAccessibilityAction turns into positive and negative steps.
 */
package app.bridge;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.zzg;
import com.google.android.gms.common.util.PlatformVersion;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
   public final CastSeekBar seekBar;

   public SeekBarAccessibilityDelegate(CastSeekBar seekBar, zzg source) {
      super();
      this.seekBar = seekBar;
   }

   @Override
   public final void onInitializeAccessibilityEvent(View view,
      AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(view, event);
      event.setClassName(SeekBar.class.getName());
      CastSeekBar bar = this.seekBar;
      event.setItemCount(bar.zza.zzb);
      event.setCurrentItemIndex(bar.getProgress());
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view,
      AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(view, info);
      info.setClassName(SeekBar.class.getName());
      if (PlatformVersion.isAtLeastJellyBean() && view.isEnabled()) {
         info.addAction(4096);
         info.addAction(8192);
      }
   }

   @Override
   public final boolean performAccessibilityAction(View view, int action,
      Bundle arguments) {
      // A disabled view handles nothing, and the superclass gets the first chance at any action.
      if (!view.isEnabled()) {
         return false;
      } else if (super.performAccessibilityAction(view, action, arguments)) {
         return true;
      } else {
         if (PlatformVersion.isAtLeastJellyBean() &&
            (action == 4096 || action == 8192)) {
            CastSeekBar bar = this.seekBar;
            CastSeekBar.b(bar);
            // The step is one twentieth of bar.zza.zzb by integer division: 1000 gives 50, and
            // action 8192 yields a target of progress minus 50; below 20 the step is 0 and the
            // target equals the current progress.
            int step = bar.zza.zzb / 20;
            int delta = step;
            if (action == 8192) {
               delta = -step;
            }

            bar.f(bar.getProgress() + delta);
            bar.h();
         }

         return false;
      }
   }
}
