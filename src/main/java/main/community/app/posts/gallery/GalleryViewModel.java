/*
 * Supplies the media list for a post gallery, plus a start position that defaults to 0. When a
 * post id is given it queries the local mediaitems table for that post's media of types 1 and 2 in
 * their stored order; otherwise it parses a JSON array passed in the saved state. Either source
 * becomes a flow that is held as mediaItems in this view model's scope, and each construction logs
 * a single "post_photo" analytics event.
 */
package main.community.app.posts.gallery;

import Hb.MediaItem;

import Ib.AnalyticsService;

import Pa.ArgChecks;

import Re.PostsInteractor;

import Xh.MediaOptions;
import Xh.PostsRepository;

import ad.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import db.a0_2;
import db.g0_2;
import db.j0_2;

import h6.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import og.ActivityDao;
import og.PostDao;

import tg.MediaMapper;

import v0.QueryUtil;

import v3.A_2;
import v3.x_2;

import vj.SavedStateHandleKt;

public final class GalleryViewModel extends BaseViewModel {
    public final int postId;
    public final AppConfig mediaRepository;
    public final a0_2 startPosition;
    public final a0_2 mediaItems;
    public final ActivityDao mediaTransformer;

    public GalleryViewModel(SavedStateHandle savedStateHandle, AnalyticsService analyticsService, PostsInteractor postsInteractor, AppConfig mediaRepository, ActivityDao mediaTransformer) {
        W3.SimpleFlow flowOf;
        ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParameter("analyticsService", analyticsService);
        ArgChecks.checkNotNullParameter("postsInteractor", postsInteractor);
        this.mediaRepository = mediaRepository;
        this.mediaTransformer = mediaTransformer;
        this.postId = ((Number) SavedStateHandleKt.get(savedStateHandle, "postId")).intValue();
        String str = (String) SavedStateHandleKt.get(savedStateHandle, "medias");
        this.startPosition = savedStateHandle.c("startPosition", 0);
        // Load from the database when the post is known, otherwise parse the passed JSON.
        if (this.postId != 0) {
            PostsRepository postsRepository = postsInteractor.repository;
            postsRepository.getClass();
            // These two media types fill the IN clause; the placeholder count and the bind loop
            // below both follow this list's size.
            List list = Ba.o_2.y(new Integer[]{1, 2});
            PostDao postDao = postsRepository.postDao;
            postDao.getClass();
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM mediaitems WHERE postId = ? AND type IN (");
            int size = list.size();
            QueryUtil.appendPlaceholders(size, sb);
            sb.append(") ORDER BY `order`");
            String string = sb.toString();
            TreeMap treeMap = A_2.i;
            // Arguments number size + 1: one for postId plus one per type; for postId 42 the bound
            // values are 42 at index 1, 1 at index 2 and 2 at index 3.
            A_2 roomSQLiteQueryAcquire = V6.f_2.i(size + 1, string);
            roomSQLiteQueryAcquire.l(1, this.postId);
            // Binding starts at 2 because index 1 already holds postId and query argument indices
            // start at 1.
            int i = 2;
            for (Integer mediaType : (List<Integer>) list) {
                roomSQLiteQueryAcquire.l(i, mediaType.intValue());
                i++;
            }
            String[] strArr = {"mediaitems"};
            B3.QueryCallable queryCallable = new B3.QueryCallable(postDao, 21, roomSQLiteQueryAcquire);
            // The query callable is paired with the mediaitems table name and the post DAO's
            // database to produce the flow.
            flowOf = R3.F_2.i((x_2) postDao.database, strArr, queryCallable);
        } else {
            // A null medias string makes fromJson return null, so the not-null check below throws
            // instead of producing an empty list.
            Object objFromJson = new Gson().fromJson(str, MediaItem[].class);
            ArgChecks.checkNotNullExpressionValue("fromJson(...)", objFromJson);
            MediaItem[] mediaItemArr = (MediaItem[]) objFromJson;
            ArrayList arrayList = new ArrayList(mediaItemArr.length);
            int length = mediaItemArr.length;
            int i3 = 0;
            int i4 = 0;
            while (i3 < length) {
                MediaItem mediaItem = mediaItemArr[i3];
                int i5 = i4 + 1;
                // Only items of type 1 or 2 are rebuilt from their own fields as MediaOptions
                // through the transformer; other items are mapped unchanged.
                if (mediaItem.b == 1 || mediaItem.b == 2) {
                    ActivityDao activityDao = this.mediaTransformer;
                    String str2 = mediaItem.f;
                    String str3 = mediaItem.g;
                    mediaItem = activityDao.t(new MediaOptions(mediaItem.h, mediaItem.i, str2, str3, mediaItem.j), mediaItem);
                }
                // Each item is mapped with postId, which is always 0 in this branch, and its
                // position in the array; three items get positions 0, 1 and 2.
                arrayList.add(MediaMapper.map(mediaItem, this.postId, i4));
                i3++;
                i4 = i5;
            }
            flowOf = new W3.SimpleFlow(2, arrayList);
        }
        // The chosen flow is turned into a held value in this scope, starting from
        // Ba.EmptyValue.INSTANCE until the source emits.
        this.mediaItems = g0_2.s(flowOf, this, j0_2.b, Ba.EmptyValue.INSTANCE);
        analyticsService.logger.logEvent("post_photo");
    }
}
