/*
 * Shows the browser menu as a full-screen dialog whose items act on the current tab held in the
 * static tabManager. setupViews fades the root and overlay in, sets the bookmark, refresh and
 * no-image icons from tabManager and preferences, and animates the items in. A tap on an item goes
 * through startClickAnimation, a Handler message and dismissMenu, which hides the other items and
 * plays the dismiss animation; that animation's listener closes the dialog and only then calls the
 * item listener. The animating flag keeps a second dismiss from restarting the animation or
 * replacing its listener.
 */
package com.renmenia.browser.menu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.download.utils.ThreadPoolUtil;
import com.renmenia.browser.home.enter.TabManager;
import com.renmenia.browser.model.data.BookMarkBean;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.ImageModeManager;
import com.renmenia.browser.utils.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends DialogFragment {
	/**
	 * Item views in the order setupViews adds them; hideOtherItems and showMenuItems animate
	 * exactly this list.
	 */
	private List<View> menuItems = new ArrayList<View>();
	private View collectButton;
	private ImageView collectIcon;
	private View refreshButton;
	private ImageView refreshIcon;
	private ImageView noImageIcon;
	private View overlayView;
	/**
	 * The root layout, id menu; it is also the background tap target, plays the dismiss animation
	 * and goes GONE at its end.
	 */
	RelativeLayout menuLayout;
	private CollectionState collectionState;

	private Animation dismissAnimation;
	public static final int ANIMATION_DURATION = 250;
	/**
	 * Loaded on the first startClickAnimation and then reused; AnimationHandler plays it on the
	 * tapped item.
	 */
	Animation clickAnimation;
	/**
	 * True from the start to the end of the dismiss animation, as MenuAnimationListener sets it;
	 * while true, dismissMenu changes nothing.
	 */
	boolean animating;

	public static final int MODE_NORMAL = 0;
	public static final int MODE_ALTERNATE = 1;

	/**
	 * The manager goes into a static field, so every instance, and MenuItemActionHandler, works
	 * with the most recently passed one.
	 */
	public static MenuFragment newInstance(TabManager manager) {
		MenuFragment fragment = new MenuFragment();
		MenuFragment.tabManager = manager;
		return fragment;
	}

	/**
	 * UNABLE disables the bookmark button, NOTCOLLECTION lets it add the current page,
	 * COLLECTIONED lets it remove it.
	 */
	public enum CollectionState {
		UNABLE, NOTCOLLECTION, COLLECTIONED
	}

	static TabManager tabManager;

	View.OnClickListener clickListener = new MenuClickListener(this);
	MenuItemListener itemListener = new MenuItemActionHandler(this);
	/**
	 * The handler binds to the looper of the thread that creates the fragment.
	 */
	public Handler handler = new AnimationHandler(this);

	/**
	 * setStyle reads 2 as DialogFragment.STYLE_NO_FRAME.
	 */
	public static final int STYLE_DIALOG = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_DIALOG, R.style.FullScreenOverlayDialogTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.layout_menu, container, false);
		setupViews(root);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The root view must be focusable and hold focus for its key listener to receive the back
		// key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new BackKeyListener(this));
	}

	@SuppressLint("NewApi")
	private void setupViews(View view) {
		// TabManager shows the same fragment again, so the items of an earlier showing go first.
		menuItems.clear();
		menuLayout = (RelativeLayout) view.findViewById(R.id.menu);
		overlayView = view.findViewById(R.id.overlay);
		Drawable wallpaper = ContextCompat.getDrawable(getActivity(),
				R.drawable.black);
		// Alpha 100 of 255 leaves the black background about 39 percent opaque.
		wallpaper.setAlpha(100);
		menuLayout.setBackground(wallpaper);

		View openBookmark = view.findViewById(R.id.open_bookmark);
		View openDownloads = view.findViewById(R.id.open_download);
		View openSettings = view.findViewById(R.id.open_settings);
		collectButton = view.findViewById(R.id.btn_collection);
		refreshButton = view.findViewById(R.id.btn_refresh_page);
		View noImageButton = view.findViewById(R.id.btn_no_image);
		collectIcon = (ImageView) view.findViewById(R.id.img_collection);
		refreshIcon = (ImageView) view.findViewById(R.id.img_refresh);
		noImageIcon = (ImageView) view.findViewById(R.id.img_no_image);
		menuItems.add(openBookmark);
		menuItems.add(openDownloads);
		menuItems.add(openSettings);
		menuItems.add(collectButton);
		menuItems.add(refreshButton);
		menuItems.add(noImageButton);

		// These calls read tabManager and the no-image preference once. The menu is dismissed
		// after any action, so the next instance recomputes them.
		updateCollectionState();
		updateRefreshButton();
		updateNoImageIcon();

		menuLayout.setOnClickListener(clickListener);
		openBookmark.setOnClickListener(clickListener);
		openDownloads.setOnClickListener(clickListener);
		openSettings.setOnClickListener(clickListener);
		collectButton.setOnClickListener(clickListener);
		refreshButton.setOnClickListener(clickListener);
		noImageButton.setOnClickListener(clickListener);

		// The root view and overlay fade from alpha 0 to 1 together over ANIMATION_DURATION, 250
		// ms, while showMenuItems animates the items in.
		AnimatorSet set = new AnimatorSet();
		List<Animator> animators = new ArrayList<Animator>();

		ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(view,
				View.ALPHA, 0, 1);
		menuAnimator.setInterpolator(new AccelerateInterpolator());
		animators.add(menuAnimator);

		ObjectAnimator overlayAnimator = ObjectAnimator.ofFloat(
				overlayView, View.ALPHA, 0, 1);
		overlayAnimator.setInterpolator(new AccelerateInterpolator());
		animators.add(overlayAnimator);

		set.playTogether(animators);
		set.setDuration(ANIMATION_DURATION);
		set.start();
		showMenuItems();
	}

	private void updateCollectionState() {
		// While the home tab is shown, the page cannot be bookmarked. Otherwise the state shows
		// whether the current URL is already in the bookmark table.
		if (tabManager.isHomeTabShown()) {
			setCollectionState(CollectionState.UNABLE);
		} else {
			if (DaoFactory.getInstance(getActivity()).getBookmarkDao()
					.getByUrl(tabManager.getCurrentTab().getUrl()) != null) {
				setCollectionState(CollectionState.COLLECTIONED);
			} else {
				setCollectionState(CollectionState.NOTCOLLECTION);
			}

		}
	}

	/**
	 * Refresh is disabled while the home tab is shown.
	 */
	private void updateRefreshButton() {
		if (tabManager.isHomeTabShown()) {
			refreshIcon.setImageResource(R.drawable.menu_refresh_unable);
			refreshButton.setEnabled(false);
		} else {
			refreshIcon.setImageResource(R.drawable.menu_refresh);
			refreshButton.setEnabled(true);
		}
	}

	/**
	 * Picks the icon from the no_image_mode preference; MenuItemActionHandler calls it again after
	 * toggling the mode.
	 */
	final void updateNoImageIcon() {
		if (AppPrefs.getBrowserBoolean("no_image_mode")) {
			noImageIcon.setImageResource(R.drawable.menu_noimg_open);
		} else {
			noImageIcon.setImageResource(R.drawable.menu_noimg);
		}
	}

	/**
	 * Sends the menu_smart_nopicture event with label "1" when no_image_mode is on and "0" when
	 * off, read after the toggle.
	 */
	final void trackNoImageMode() {
		if (AppPrefs.getBrowserBoolean("no_image_mode")) {
			StatisticsHelper.trackEventWithLabel("menu_smart_nopicture", "1");
		} else {
			StatisticsHelper.trackEventWithLabel("menu_smart_nopicture", "0");
		}
	}

	final void toggleCollection() {
		// In UNABLE nothing happens; the event label is "1" for an add and "0" for a removal.
		switch (collectionState) {
		case NOTCOLLECTION:
			addBookmark();
			StatisticsHelper.trackEventWithLabel("menu_add_bookmark", "1");
			break;
		case COLLECTIONED:
			removeBookmark();
			StatisticsHelper.trackEventWithLabel("menu_add_bookmark", "0");
			break;
		default:
			break;
		}

	}

	private void addBookmark() {
		String title = tabManager.getCurrentTab().getTitle();
		String url = tabManager.getCurrentTab().getUrl();
		Bitmap icon = tabManager.getCurrentTab().getFavicon();
		BookMarkBean bookMark = new BookMarkBean();
		bookMark.setTitle(title);
		bookMark.setUrl(url);
		bookMark.setIcon(icon);
		// Stored as a plain bookmark, not a folder, with parent id 0 and the creation time in
		// milliseconds.
		bookMark.setFolder(DbContract.FLAG_FALSE);
		bookMark.setParentId(0);
		bookMark.setCreateTime(System.currentTimeMillis());
		// The insert runs on the thread pool, and the toast shows right away without waiting for
		// it.
		ThreadPoolUtil.execute(new AddBookmarkTask(this, bookMark));
		Toast.makeText(getActivity(),
				getResources().getString(R.string.add_bookmark_succes),
				Toast.LENGTH_SHORT).show();
	}

	private void removeBookmark() {
		String url = tabManager.getCurrentTab().getUrl();
		// With no URL nothing is deleted, but the removal toast still shows.
		if (url != null) {
			ThreadPoolUtil.execute(new RemoveBookmarkTask(this, url));
		}
		Toast.makeText(
				getActivity(),
				getResources().getString(R.string.remove_bookmark_succes),
				Toast.LENGTH_SHORT).show();
	}

	public void startClickAnimation(View v, MenuItemListener listener) {
		if (clickAnimation == null) {
			clickAnimation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.menu_item_click);
		}

		// A fresh ClickAnimationListener is attached on every call because the animation object is
		// shared.
		clickAnimation.setAnimationListener(new ClickAnimationListener(this));

		// The item stops taking taps so it cannot queue a second message while the menu closes.
		v.setClickable(false);
		// The view id and listener travel through handler, so AnimationHandler starts the
		// animation in a later message pass rather than inside onClick.
		Message msg = handler.obtainMessage();
		msg.obj = listener;
		msg.arg1 = v.getId();
		handler.sendMessage(msg);
	}

	private void showMenuItems() {
		boolean noImageMode = AppPrefs.getBrowserBoolean("no_image_mode");
		ImageModeManager.getInstance().isImageLoadable(noImageMode);
		Animation inAnim = (0 == MODE_NORMAL) ? AnimationUtils.loadAnimation(
				getActivity(), R.anim.menu_item_enter) : null;
		// Every item plays the same loaded enter animation.
		for (View v : menuItems) {
			v.startAnimation(inAnim);
		}
	}

	// Places the view so that its bottom edge sits at the given y position
	public static void positionView(View v, int left, int bottom) {
		// Copies the current params, sets the top margin to bottom minus the layout height, and
		// wraps them for a RelativeLayout; bottom 500 with height 120 gives a top margin of 380.
		ViewGroup.MarginLayoutParams vp = new ViewGroup.MarginLayoutParams(
				v.getLayoutParams());
		vp.setMargins(left, bottom - vp.height, 0, 0);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vp);
		v.setLayoutParams(lp);
	}

	public void dismissMenu(View view, MenuItemListener listener) {
		if (dismissAnimation == null) {
			dismissAnimation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.menu_dismiss);
		}

		// The listener is attached to the shared dismiss animation before it starts; once it runs,
		// the listener of the call that started it stays. A null listener just closes the menu.
		if (!animating) {
			dismissAnimation.setAnimationListener(new MenuAnimationListener(this,
					listener, view));
		}
		// A second call while animating changes nothing, since hideOtherItems also checks the
		// flag.
		hideOtherItems(view);
	}

	// Hides every menu item except the given one (all of them if it is null)
	private void hideOtherItems(View view) {
		if (!animating) {
			Animation anim = AnimationUtils.loadAnimation(getActivity(),
					R.anim.menu_item_exit);
			for (View v : menuItems) {
				// A view whose id no item has, such as the background with id menu, hides every
				// item as well.
				if (view == null) {
					v.setVisibility(View.INVISIBLE);
					v.startAnimation(anim);
				} else if (v.getId() != view.getId()) {
					v.setVisibility(View.INVISIBLE);
					v.startAnimation(anim);
				}
			}
			// The dismiss animation runs on the whole layout, and its listener finishes the
			// dismissal.
			menuLayout.startAnimation(dismissAnimation);
		}
	}

	/**
	 * Stores the state and sets the button's enabled flag and icon to match; only UNABLE disables
	 * it.
	 */
	public void setCollectionState(CollectionState state) {
		collectionState = state;
		switch (collectionState) {
		case NOTCOLLECTION:
			collectButton.setEnabled(true);
			collectIcon.setImageResource(R.drawable.menu_collection);
			break;
		case COLLECTIONED:
			collectButton.setEnabled(true);
			collectIcon.setImageResource(R.drawable.menu_collectioned);
			break;
		case UNABLE:
			collectButton.setEnabled(false);
			collectIcon.setImageResource(R.drawable.menu_collection_unable);
			break;
		default:
			break;
		}
	}
}
