/*
 * Shows an intro screen in two steps: after a 1200 ms delay the logo block slides upward, and when
 * that slide ends a five-page tips pager, its page dots and a Begin button fade in. The pager's
 * pages come from two parallel string arrays, and the adapter's setPrimaryItem keeps the dot row
 * in step with the visible page. A static flag in Utils can hold the Begin button back for two
 * minutes; once the button is shown and tapped, the screen hands over to LoadingActivity and
 * closes.
 */
package com.zalvarel.atmtpro.antivirus_model;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.application.AppController;
import com.zalvarel.atmtpro.pages.BaseActivity;

public class IntroActivity extends BaseActivity {
    private ViewGroup bottomPages;
    private TextView textDes, begint_button;
    private ViewPager viewPager, intro_view_pager;
    private LinearLayout logo_Layout;
    private int[] titles;
    private int[] icons;
    private int[] messages;
    /**
     * Runs both delayed posts: the 1200 ms tip animation start and, when Utils.isBoosted is set,
     * the 120000 ms button reveal.
     */
    private Handler handler = new Handler();
    private int lastPage = 0;
    /**
     * The starting value is replaced in startTipAnimation before it is ever read.
     */
    private float scalingValue = -180;
    /**
     * One instance is started on the pager, the dots and the button, so all three fade with the
     * same timing.
     */
    AlphaAnimation alphaAnim;
    Animation scaleAnim;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        // Titles and messages are parallel: page i shows titles[i] over messages[i], and getCount
        // uses titles.length, so messages must have at least as many entries.
        titles = new int[]{
                R.string.Page1Title,
                R.string.Page2Title,
                R.string.Page3Title,
                R.string.Page4Title,
                R.string.Page5Title,
        };

        messages = new int[]{
                R.string.Page1Message,
                R.string.Page2Message,
                R.string.Page3Message,
                R.string.Page4Message,
                R.string.Page5Message,
        };

        logo_Layout = findViewById(R.id.logo_Layout);
        intro_view_pager = findViewById(R.id.intro_view_pager);
        textDes = findViewById(R.id.textDes);

        viewPager = findViewById(R.id.intro_view_pager);
        begint_button = findViewById(R.id.begin_button);
        bottomPages = findViewById(R.id.bottom_pages);

        viewPager.setAdapter(new IntroAdapter());
        viewPager.setPageMargin(0);
        // Keeps one page on each side of the current one, so at most three inflated panels exist
        // at a time.
        viewPager.setOffscreenPageLimit(1);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // lastPage only changes once a swipe is settling or idle and the current item
                // differs from the one stored.
                if ((state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_SETTLING) && lastPage != viewPager.getCurrentItem()) {
                    lastPage = viewPager.getCurrentItem();

                }
            }
        });

        begint_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // finish() after starting LoadingActivity takes the intro off the back stack,
                    // so Back does not return to it.
                    startActivity(new Intent(IntroActivity.this, LoadingActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
            }
        });

        // Delays the logo slide by 1200 ms after creation; the pager, dots and button stay as the
        // layout defines them until the slide ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startTipAnimation();
            }
        }, 1200);

        // This face only lasts until the slide ends, when the text becomes the tips title in
        // Montserrat bold.
        textDes.setTypeface(AppController.RobotoRegular);

    }



    @Override
    protected void onResume() {
        super.onResume();
        Log.i("devlog","in onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("devlog","in onPause");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("TAG","in onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.i("TAG","in onRestoreInstanceState");
    }

    public void startTipAnimation()
    {
        // Tablets move the logo 235 dp and phones 170 dp; a negative Y delta in TranslateAnimation
        // moves the view upward.
        if(this.getResources().getBoolean(R.bool.isTablet)) {
            scalingValue = -235;
        }else{
            scalingValue = -170;
        }
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, Utils.convertDpToPixel(scalingValue, IntroActivity.this));
        anim.setDuration(1500);
        // A TranslateAnimation does not move the view's layout, so fillAfter is what keeps the
        // logo at its raised position once the 1500 ms run ends.
        anim.setFillAfter(true);
        logo_Layout.startAnimation(anim);

        // The animation only begins on a later frame, so a listener set right after startAnimation
        // still receives onAnimationEnd.
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textDes.setText(getString(R.string.tips_title));

                Typeface type = ResourcesCompat.getFont(getApplicationContext(),R.font.montserrat_bold);
                textDes.setTypeface(type);
                intro_view_pager.setVisibility(View.VISIBLE);
                bottomPages.setVisibility(View.VISIBLE);

                // Fades from 20% to full opacity over 500 ms, and fillAfter keeps the views opaque
                // afterward.
                alphaAnim = new AlphaAnimation(0.2f, 1.0f);
                alphaAnim.setDuration(500);
                alphaAnim.setFillAfter(true);

                intro_view_pager.startAnimation(alphaAnim);
                bottomPages.startAnimation(alphaAnim);
                // With the flag set, the button stays gone for 120000 ms; the flag is then
                // cleared, so the next visit shows the button right after the fade.
                if (Utils.isBoosted) {
                    begint_button.setVisibility(View.GONE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            begint_button.startAnimation(alphaAnim);
                            begint_button.setVisibility(View.VISIBLE);
                            Utils.isBoosted = false;
                        }
                    }, 120000); // 2 minutes
                }else{
                    begint_button.startAnimation(alphaAnim);
                    begint_button.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /*
     *--------------------------------------------- INTRO ADAPTER --------------------------------------------------------
     */
    private class IntroAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Five pages, one per entry in titles; the dot row is expected to hold the same number
            // of children.
            return titles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent; the panel is attached to the pager through the addView call
            // below.
            final View panelView = View.inflate(container.getContext(),
                    R.layout.intro_view_layout, null);

            final TextView headerTextView = panelView.findViewById(R.id.header_text);
            final TextView messageTextView = panelView.findViewById(R.id.message_text);
            // The Roboto faces set here are replaced by the Montserrat faces once the texts are
            // filled in.
            headerTextView.setTypeface(AppController.RobotoBold);

            Typeface type = ResourcesCompat.getFont(getApplicationContext(),R.font.montserrat_bold);
            Typeface type2 = ResourcesCompat.getFont(getApplicationContext(),R.font.montserrat_light);
            messageTextView.setTypeface(AppController.RobotoRegular);

            container.addView(panelView, 0);

            headerTextView.setText(getString(titles[position]));
            headerTextView.setTypeface(type);
            messageTextView.setText(getString(messages[position]));
            messageTextView.setTypeface(type2);

            // The panel view itself is the page key, which is what isViewFromObject compares
            // against and destroyItem removes.
            return panelView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            super.setPrimaryItem(container, position, object);

            // Colors dots by index: with position 2 and five dots, child 2 gets the orange
            // drawable and children 0, 1, 3 and 4 get the white one.
            int count = bottomPages.getChildCount();

            for (int i = 0; i < count; i++) {
                View child = bottomPages.getChildAt(i);

                if (i == position) {
                    child.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_dots));
                } else {
                    child.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_dots));
                    // 77 of 255 is about 30% opacity, dimming every dot except the current one.
                    child.getBackground().setAlpha(77);
                }
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no pager state, so after recreation the pager starts again from
            // its first page.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            // Only non-null observers are passed on to the base class.
            if (observer != null) {
                super.unregisterDataSetObserver(observer);
            }
        }
    }
}
