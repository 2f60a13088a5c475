/*
 * Picks its touch handling by kind. Kinds 0 to 4 act as pressable buttons on the CashAbb screen,
 * and any other kind drives the PopupWindow held by an m2_2 target. On down, each button kind
 * swaps its layout to a pressed background. On up, it restores the normal background and launches
 * a VIEW intent for the strmweb URL, the store page of proPackageName or youtubeUrl, or else a
 * share chooser or an email chooser. Button kinds return true so they keep receiving the gesture,
 * while the popup kind returns false so the event still reaches other handlers.
 */
package app.colorpicker;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.m2_2;
import androidx.appcompat.widget.q3_2;

import com.valrolio.billscanx.CashAbb;
import com.valrolio.billscanx.R;

import java.util.ArrayList;

public final class MultiTouchListener implements View.OnTouchListener {
   /**
    * Selects the branch in onTouch, and each branch casts target to the type it expects.
    */
   public final int kind;
   /**
    * A CashAbb for kinds 0 to 4 and an m2_2 for other kinds; a target of the wrong type throws
    * ClassCastException on the first event.
    */
   public final Object target;

   public MultiTouchListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch (kind) {
         // Down only swaps in the pressed background; the action fires on up, after the normal
         // background is restored.
         case 0:
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
               ((CashAbb)target).webLayout.setBackgroundResource(R.drawable.webk);
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
               CashAbb webActivity = (CashAbb)target;
               webActivity.webLayout.setBackgroundResource(R.drawable.web);
               String webUrl = webActivity.getString(R.string.strmweb);
               Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
               webActivity.startActivity(webIntent);
            }

            return true;
         case 1:
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
               ((CashAbb)target).adsLayout.setBackgroundResource(R.drawable.adsk);
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
               CashAbb adsActivity = (CashAbb)target;
               adsActivity.adsLayout.setBackgroundResource(R.drawable.ads);

               try {
                  Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + adsActivity.proPackageName));
                  adsActivity.startActivity(marketIntent);
               } catch (ActivityNotFoundException e) {
                  // No store app installed: open the store page in a browser instead.
                  adsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + adsActivity.proPackageName)));
               }
            }

            return true;
         case 2:
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
               ((CashAbb)target).tubeLayout.setBackgroundResource(R.drawable.cttubek);
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
               CashAbb tubeActivity = (CashAbb)target;
               tubeActivity.tubeLayout.setBackgroundResource(R.drawable.cttube);
               // youtubeUrl is read from the activity at touch time, so a change to that field
               // takes effect on the next tap.
               String youtubeUrl = tubeActivity.youtubeUrl;
               Intent tubeIntent = new Intent("android.intent.action.VIEW", Uri.parse(youtubeUrl));
               tubeActivity.startActivity(tubeIntent);
            }

            return true;
         case 3:
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
               ((CashAbb)target).shareLayout.setBackgroundResource(R.drawable.ctsharek);
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
               CashAbb shareActivity = (CashAbb)target;
               shareActivity.shareLayout.setBackgroundResource(R.drawable.ctshare);
               // The steps below set type, text and chooser title on shareBuilder.b, move any
               // address lists and streams into it, and then start a chooser.
               q3_2 shareBuilder = new q3_2(shareActivity, 1);
               Intent shareIntent = shareBuilder.b;
               shareIntent.setType("text/plain");
               shareBuilder.c = "Chooser title";
               // The shared link is built from this app's own package name, not from
               // proPackageName.
               shareIntent.putExtra("android.intent.extra.TEXT", (CharSequence)("http://play.google.com/store/apps/details?id=" + shareActivity.getPackageName()));
               ArrayList<String> toAddresses = shareBuilder.d;
               // Each non-null list is added to the intent as an extra and its field set to null,
               // so the same list is not added twice.
               if(toAddresses != null) {
                  shareBuilder.a("android.intent.extra.EMAIL", toAddresses);
                  shareBuilder.d = null;
               }

               ArrayList<String> ccAddresses = shareBuilder.e;
               if(ccAddresses != null) {
                  shareBuilder.a("android.intent.extra.CC", ccAddresses);
                  shareBuilder.e = null;
               }

               ArrayList<String> bccAddresses = shareBuilder.f;
               if(bccAddresses != null) {
                  shareBuilder.a("android.intent.extra.BCC", bccAddresses);
                  shareBuilder.f = null;
               }

               // Attach any stream URIs to the intent, also as clip data with read permission.
               ArrayList<Uri> streams = shareBuilder.g;
               buildClipData: {
                  // Zero or one stream uses SEND; two or more use SEND_MULTIPLE, with the whole
                  // list as the extra.
                  if(!(streams != null && streams.size() > 1)) {
                     shareIntent.setAction("android.intent.action.SEND");
                     if(streams == null || streams.isEmpty()) {
                        shareIntent.removeExtra("android.intent.extra.STREAM");
                        shareIntent.setClipData(null);
                        // The mask clears only the read-grant bit.
                        shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // With no streams, the labelled break skips the clip data block, so no URI
                        // read grant is attached.
                        break buildClipData;
                     }

                     shareIntent.putExtra("android.intent.extra.STREAM", streams.get(0));
                  } else {
                     shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                     shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
                  }

                  CharSequence sharedText = shareIntent.getCharSequenceExtra("android.intent.extra.TEXT");
                  String sharedHtml = shareIntent.getStringExtra("android.intent.extra.HTML_TEXT");
                  // The first clip item carries the text, the HTML text and the first stream, and
                  // later streams follow as bare URI items; three streams give one combined item
                  // plus two URI items.
                  ClipData clipData = new ClipData(null, new String[]{shareIntent.getType()}, new ClipData.Item(sharedText, sharedHtml, null, streams.get(0)));
                  int size = streams.size();
                  for(int i = 1; i < size; i++) {
                     Uri uri = streams.get(i);
                     clipData.addItem(new ClipData.Item(uri));
                  }

                  shareIntent.setClipData(clipData);
                  // The read grant lets the receiving app open the stream URIs listed in the clip
                  // data.
                  shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               }

               Intent chooserIntent = Intent.createChooser(shareIntent, shareBuilder.c);
               shareBuilder.a.startActivity(chooserIntent);
            }

            return true;
         case 4:
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
               ((CashAbb)target).mailLayout.setBackgroundResource(R.drawable.ctmailk);
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
               CashAbb mailActivity = (CashAbb)target;
               mailActivity.mailLayout.setBackgroundResource(R.drawable.ctmail);
               // SENDTO with a mailto URI limits the chooser to apps that handle that scheme; the
               // subject is fixed and the body starts empty.
               Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "postmaster@mail.example", null));
               mailIntent.putExtra("android.intent.extra.SUBJECT", "billscanx");
               mailIntent.putExtra("android.intent.extra.TEXT", "");
               mailActivity.startActivity(Intent.createChooser(mailIntent, "Send email..."));
            }

            return true;
         default:
            // A touch inside the showing popup posts its runnable; lifting the finger cancels it.
            int action = event.getAction();
            int x = (int)event.getX();
            int y = (int)event.getY();
            if(action == MotionEvent.ACTION_DOWN) {
               m2_2 popupOwner = (m2_2)target;
               PopupWindow popupWindow = popupOwner.B;
               // Event coordinates are checked against the popup's size: with a width of 120, x
               // from 0 to 119 counts as inside and 120 does not.
               if(popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupOwner.B.getWidth() && y >= 0 && y < popupOwner.B.getHeight()) {
                  popupOwner.x.postDelayed(popupOwner.t, 250L);
                  // Returning false here still lets other handlers see the down event.
                  return false;
               }
            }

            // Any up, inside or not, removes the pending post, so a touch released within 250 ms
            // never runs it.
            if(action == MotionEvent.ACTION_UP) {
               ((m2_2)target).x.removeCallbacks(((m2_2)target).t);
            }

            return false;
      }
   }
}
