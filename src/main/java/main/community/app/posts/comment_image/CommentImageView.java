/*
 * Hosts a single comment image with a close button, a tint overlay, an error label and a progress
 * animation, all inflated from one layout. The constructor obtains the presenter from the
 * generated component, installs default listener objects, inflates the layout, wires click and
 * focus handlers and then hands itself to the presenter as its view. The presenter drives
 * rendering through renderScreenModel and updateLoadState, which switch overlay visibility by load
 * state and start the preview image load. Detaching from the window forwards to the presenter's
 * onDetach.
 */
package main.community.app.posts.comment_image;

import Ac.LoadStates;

import Ag.ClosedListener;
import Ag.FocusAction;

import Cg.ClickHandler;
import Cg.CommentImagePresenter;
import Cg.CommentImageScreenModel;
import Cg.FocusChangeListener;
import Cg.CommentImageComponent;

import Oa.ImageAction;

import Pa.ArgChecks;

import Z9.ComponentManager;

import aa.GeneratedComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import j5.CacheStrategy;

import jk.LoadState;

import main.community.app.R;

import nk.ComponentHost;

import oe.EntryPoint;

import q5.FadeTransition;

/**
 * The three listener fields start as default objects from the constructor and can be replaced
 * through their setters, which reject null.
 */
public final class CommentImageView extends ConstraintLayout implements ComponentHost, GeneratedComponent {
    public ComponentManager componentManager;
    public boolean injected;
    public CommentImagePresenter presenter;
    public Oa.ImageClosedListener onImageClosedListener;
    public ImageAction onImageFocusChangeAction;
    public ImageAction onImageLoadedListener;

    public CommentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArgChecks.checkNotNullParameter("context", context);
        // The injected flag makes presenter lookup run once per instance, even if this path were
        // reached again.
        if (!injected) {
            injected = true;
            presenter = (CommentImagePresenter) ((EntryPoint) (CommentImageComponent) generatedComponent()).presenterProvider.get();
        }
        // Defaults are set before inflation so the listener fields are non-null from the moment
        // the handlers below are wired.
        onImageClosedListener = new ClosedListener(1);
        onImageFocusChangeAction = new FocusAction(2);
        onImageLoadedListener = new FocusAction(3);
        // Inflation must come before any getter below, because each getter looks its child up with
        // findViewById and fails its not-null check if the layout is not yet attached.
        View.inflate(context, R.layout.view_comment_image, this);
        // Handlers of the same class are told apart by the index passed with this view: 0 for the
        // tint overlay, 1 for the close button, and likewise for the two focus listeners.
        getCommentImageTintView().setOnClickListener(new ClickHandler(this, 0));
        getCommentImageCloseButton().setOnClickListener(new ClickHandler(this, 1));
        getCommentImage().setOnFocusChangeListener(new FocusChangeListener(this, 0));
        getCommentImageTintView().setOnFocusChangeListener(new FocusChangeListener(this, 1));
        // The view is handed to the presenter last, once every child and handler exists, so
        // presenter calls back into a fully wired view.
        getPresenter().view = this;
    }

    private ImageView getCommentImage() {
        View actualView = findViewById(R.id.commentImage);
        ArgChecks.checkNotNullExpressionValue("findViewById(...)", actualView);
        return (ImageView) actualView;
    }

    private ImageButton getCommentImageCloseButton() {
        View actualView = findViewById(R.id.commentImageCloseButton);
        ArgChecks.checkNotNullExpressionValue("findViewById(...)", actualView);
        return (ImageButton) actualView;
    }

    private TextView getCommentImageErrorTextView() {
        View actualView = findViewById(R.id.commentImageErrorTextView);
        ArgChecks.checkNotNullExpressionValue("findViewById(...)", actualView);
        return (TextView) actualView;
    }

    private LottieAnimationView getCommentImagePb() {
        View actualView = findViewById(R.id.commentImagePb);
        ArgChecks.checkNotNullExpressionValue("findViewById(...)", actualView);
        return (LottieAnimationView) actualView;
    }

    /**
     * Each child getter repeats the lookup on every call rather than caching, and throws through
     * the not-null check if the id is absent from the inflated layout.
     */
    private FrameLayout getCommentImageTintView() {
        View actualView = findViewById(R.id.commentImageTintView);
        ArgChecks.checkNotNullExpressionValue("findViewById(...)", actualView);
        return (FrameLayout) actualView;
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily on first request and then reused, so every later
        // call returns from the same manager.
        if (this.componentManager == null) {
            this.componentManager = new ComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    public final Oa.ImageClosedListener getOnImageClosedListener() {
        return this.onImageClosedListener;
    }

    public final ImageAction getOnImageFocusChangeAction() {
        return this.onImageFocusChangeAction;
    }

    public final ImageAction getOnImageLoadedListener() {
        return this.onImageLoadedListener;
    }

    /**
     * Never returns null: with no presenter set, it throws after reporting the uninitialized
     * property, and the trailing throw makes that certain.
     */
    public final CommentImagePresenter getPresenter() {
        CommentImagePresenter commentImagePresenterVar = this.presenter;
        if (commentImagePresenterVar != null) {
            return commentImagePresenterVar;
        }
        ArgChecks.throwUninitialized("presenter");
        throw null;
    }

    /**
     * Cancels any image request bound to the comment image by clearing it through the Glide
     * request manager tied to that view.
     */
    public final void clearImage() {
        ImageView commentImage = getCommentImage();
        ArgChecks.checkNotNullParameter("<this>", commentImage);
        RequestManager requestManager = Glide.with(commentImage);
        requestManager.getClass();
        requestManager.clear(new com.bumptech.glide.k(commentImage));
    }

    public final void renderScreenModel(CommentImageScreenModel screenModel) {
        ArgChecks.checkNotNullParameter("screenModel", screenModel);
        LoadState loadState = screenModel.loadState;
        ArgChecks.checkNotNullExpressionValue("getLoadState(...)", loadState);
        // Overlay state is updated before the load starts, so the tint and progress reflect the
        // model even while the image request is pending.
        updateLoadState(loadState);
        ImageView commentImage = getCommentImage();
        String previewImage = screenModel.previewImage;
        // Request options start from a fresh z5.h_2 and use CacheStrategy.DEFAULT before the
        // transformations are added.
        z5.a_2 diskCache = (z5.h_2) ((z5.h_2) new z5.h_2().z(true)).g(CacheStrategy.DEFAULT);
        FadeTransition fadeTransition = new FadeTransition();
        Context context = getContext();
        ArgChecks.checkNotNullExpressionValue("getContext(...)", context);
        // 20 dp is converted to pixels for the current display and passed to the second
        // transformation; the fade and that transformation are applied together as one combined
        // transformation.
        int dpToPx = N5.Dimens.dpToPx(context, 20);
        h5.o_2[] transformationArr = {fadeTransition, new kd.c_2(dpToPx)};
        z5.a_2 transform = diskCache.A(new h5.h_2(transformationArr));
        ArgChecks.checkNotNullExpressionValue("transform(...)", transform);
        tg.ImageLoader.load(commentImage, previewImage, null, null, (z5.h_2) transform, null, null, 54);
    }

    /**
     * Visibility 8 is View.GONE and 0 is View.VISIBLE; LOADED hides the tint and progress, ERROR
     * shows the tint and error text, LOADING shows the tint and progress, and any other state
     * leaves every view unchanged.
     */
    public final void updateLoadState(LoadState loadState) {
        if (ArgChecks.areEqual(loadState, LoadStates.LOADED)) {
            getCommentImageTintView().setVisibility(8);
            getCommentImagePb().setVisibility(8);
        } else if (ArgChecks.areEqual(loadState, LoadStates.ERROR)) {
            getCommentImageTintView().setVisibility(0);
            getCommentImageErrorTextView().setVisibility(0);
            getCommentImagePb().setVisibility(8);
        } else if (ArgChecks.areEqual(loadState, LoadStates.LOADING)) {
            getCommentImageTintView().setVisibility(0);
            getCommentImageErrorTextView().setVisibility(8);
            getCommentImagePb().setVisibility(0);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getPresenter().onDetach();
    }

    public final void setOnImageClosedListener(Oa.ImageClosedListener imageClosedListener) {
        ArgChecks.checkNotNullParameter("<set-?>", imageClosedListener);
        this.onImageClosedListener = imageClosedListener;
    }

    public final void setOnImageFocusChangeAction(ImageAction imageAction) {
        ArgChecks.checkNotNullParameter("<set-?>", imageAction);
        this.onImageFocusChangeAction = imageAction;
    }

    public final void setOnImageLoadedListener(ImageAction imageAction) {
        ArgChecks.checkNotNullParameter("<set-?>", imageAction);
        this.onImageLoadedListener = imageAction;
    }

    public final void setPresenter(CommentImagePresenter commentImagePresenterVar) {
        ArgChecks.checkNotNullParameter("<set-?>", commentImagePresenterVar);
        this.presenter = commentImagePresenterVar;
    }
}
