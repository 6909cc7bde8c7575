/*
 * Packs many unrelated one-argument callbacks into one Function1 object, choosing the behaviour by
 * the integer kind fixed at construction and casting the stored target (and the argument) to
 * whatever that kind expects. invoke is the only entry point. Some kinds forward to helpers
 * grouped by argument type: view clicks, IOException handlers that flag a disk cache, Throwable
 * handlers that fail, cancel or resume their target, and item lists pushed into an epoxy
 * controller. Other kinds compute a value inline, such as a route-argument filter, a lazy
 * view-tree walk, a gallery image read from a cursor, a lazy list for template checking, or the
 * dependency-injection startup. Because kind and target are paired only by the constructor's
 * caller, a mismatched pair fails with a ClassCastException when invoked, not when built.
 */
package callbacks;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import actions.ActionHost;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import appmodules.AppModule;
import appmodules.DataModule;
import appmodules.NetworkModule;
import appmodules.RepositoryModule;
import appmodules.UseCaseModule;
import appmodules.ViewModelModule;

import async.Resumable;

import kotlin.Unit;

import calls.Call;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import com.airbnb.epoxy.h1_2;
import com.airbnb.epoxy.i1_2;
import com.canhub.cropper.CropImageActivity;
import com.google.android.gms.tasks.CancellationTokenSource;

import composables.TextItemLambda;

import declarations.ContextDeclaration;

import app.compose.ComposableSingletons;

import editing.EditorPanel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import cache.CacheStore;

import holders.Holder;

import httpcache.HttpDiskCache;

import httputil.Util;

import imagecache.DiskCache;

import coil.ImageLoader;

import imageloading.ImageLoaders;

import imagerequest.RequestBuilder;

import insertcollection.CollectionFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.compose.foundation.lazy.LazyListScope;

import logging.AppLogger;
import logging.Logging;

import org.koin.core.logger.Level;

import media.GalleryImage;

import app.valvotec.epoxy.SnapImageModel;

import org.koin.core.module.Module;

import navhost.HostNavigator;

import pages.PageEntry;
import pages.PageLoader;

import kotlin.ranges.IntRange;

import org.koin.core.Koin;

import routes.BackStackEntry;
import routes.QueryParam;
import routes.RouteMatcher;

import sequences.EmptySequence;
import sequences.FlatMappingSequence;
import sequences.Sequence;
import sequences.SequenceFunctions;
import sequences.Sequences;

import kotlin.collections.CollectionsKt;
import shared.Helpers;

import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.dialog.SaveImageActivity;
import ixvelio.app.valvotec.screen.developer.TemplateOptimizeActivity;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment;
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerLayout;
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity;
import ixvelio.app.valvotec.screen.home.view.ClickableView;
import ixvelio.app.valvotec.screen.home.view.ThumbnailView;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

import org.koin.core.KoinApplication;

import storage.FailedState;
import storage.FileStore;

import kotlin.text.StringsKt;

import app.ui.ModifierLambda;

public final class DispatchLambda extends Lambda implements Function1 {
   /**
    * Chooses the switch branch in invoke and in each helper; it never changes after construction.
    */
   public final int kind;
   /**
    * Holds the receiver for the chosen kind; each branch casts it to a different type.
    */
   public final Object target;

   public DispatchLambda(Object target, int kind) {
      // Arity one is what lets Kotlin treat this as a Function1.
      super(1);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Click handling for kinds 18, 19, 24, 26 and 27, plus any kind without its own case in invoke,
    * since invoke's default also lands here and this switch's default then treats the target as a
    * SnapImageModel.
    */
   public final void handleClick(View it) {
      int k = this.kind;
      Object tgt = this.target;
      switch (k) {
         case 18:
            SaveImageActivity activity = (SaveImageActivity)tgt;
            int flag = PremiumPlanActivity.DEFAULT_FLAG;
            // Opens the screen built for the "download_image_banner" source from the save-image
            // activity.
            Intent intent = CacheStore.createIntent(activity, "download_image_banner");
            activity.startActivity(intent);
            break;
         case 19:
            ((ActionHost)tgt).performAction();
            break;
         case 24:
            ((ObjectRef)tgt).element = null;
            break;
         case 26:
            TemplateListActivity listActivity = (TemplateListActivity)tgt;
            // The analytics action runs before finish, while the activity is still alive.
            Helpers.of(listActivity.getAnalytics()).run();
            listActivity.finish();
            break;
         case 27:
            View.OnClickListener clickListener = ((ClickableView)tgt).getClickListener();
            // The listener is optional; with none set, the click does nothing.
            if (clickListener != null) {
               clickListener.onClick(it);
            }
            break;
         default:
            View.OnClickListener modelListener = ((SnapImageModel)tgt).clickListener;
            if (modelListener != null) {
               modelListener.onClick(it);
            }
      }

   }

   /**
    * Both branches only set hasErrors on their cache and ignore the exception itself: kind 8
    * targets a DiskCache, and every other kind (16 through invoke) targets an HttpDiskCache.
    */
   public final void handleError(IOException it) {
      int k = this.kind;
      Object tgt = this.target;
      switch (k) {
         case 8:
            ((DiskCache)tgt).hasErrors = true;
            break;
         default:
            HttpDiskCache cache = (HttpDiskCache)tgt;
            byte[] emptyBytes = Util.EMPTY_BYTES;
            cache.hasErrors = true;
      }

   }

   /**
    * Completion and cancellation handling. Kinds 5, 6 and 7 ignore the throwable and deliver a
    * null result, a null completion or Unit. Kind 14 cancels a call, and the default branch (15
    * through invoke) cancels a CancellationTokenSource.
    */
   public final void handleThrowable(Throwable it) {
      switch (this.kind) {
         case 1:
            // A null throwable means normal completion, so the failed state is recorded only for a
            // real error.
            if (it != null) {
               FileStore store = (FileStore)this.target;
               store.state.setValue(new FailedState(it));
            }

            // The path is removed from the shared static set on success and on failure alike, so
            // the same file can be started again. The lock is held because every FileStore shares
            // that set.
            synchronized (FileStore.activeFilesLock) {
               FileStore.activeFiles.remove(((FileStore)this.target).getFile().getAbsolutePath());
            }
            break;
         case 5:
            ((EditorPanel)((Holder)this.target).value).setResult(null);
            break;
         case 6:
            ((PageLoader)this.target).complete(null);
            break;
         case 7:
            ((Resumable)this.target).resume(Unit.INSTANCE);
            break;
         case 14:
            ((Call)this.target).cancel();
            break;
         default:
            ((CancellationTokenSource)this.target).cancel();
      }

   }

   /**
    * Kind 22 feeds the collection fragment's controller and kind 23 the graphic fragment's. Each
    * controller is fetched through getValue, so it is created on first use.
    */
   public final void handleItems(List items) {
      switch (this.kind) {
         case 22:
            ((CollectionEpoxyController)((CollectionFragment)this.target).collectionController.getValue()).setItems(items);
            break;
         default:
            ((GraphicEpoxyController)((GraphicFragment)this.target).graphicController.getValue()).setItems(items);
      }

   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      int k = this.kind;
      Object tgt = this.target;
      switch (k) {
         case 0:
            android.support.v4.media.session.a_2.x(arg);
            throw null;
         case 1:
            this.handleThrowable((Throwable)arg);
            return unit;
         case 2: {
            String key = (String)arg;
            RouteMatcher matcher = (RouteMatcher)tgt;
            // Path argument names come from the matcher; query-parameter names are gathered next,
            // and the extra names are added last.
            ArrayList names = matcher.argumentNames;
            Iterable params = (Iterable)((Map)matcher.queryParams.getValue()).values();
            ArrayList collected = new ArrayList<>();
            for (QueryParam param : (Iterable<QueryParam>)params) {
               CollectionsKt.addAll(collected, param.argumentNames);
            }
            List combined = CollectionsKt.plus(collected, names);
            // True when the key is not one of the known argument names
            return !CollectionsKt.plus((Iterable)(List)matcher.extraArgumentNames.getValue(), combined).contains(key);
         }
         case 3: {
            BackStackEntry entry = (BackStackEntry)arg;
            HostNavigator navigator = (HostNavigator)tgt;
            // A new wrapper pairing the navigator with the entry is built on every call.
            return new androidx.lifecycle.r_2(1, navigator, entry);
         }
         case 4:
            // Compares by identity, so only the very same key object matches, not one that is
            // merely equal.
            return ((PageEntry)arg).key == tgt;
         case 5:
            this.handleThrowable((Throwable)arg);
            return unit;
         case 6:
            this.handleThrowable((Throwable)arg);
            return unit;
         case 7:
            this.handleThrowable((Throwable)arg);
            return unit;
         case 8:
            this.handleError((IOException)arg);
            return unit;
         case 9: {
            // Sequence of the view itself followed by all of its descendants
            View[] views = new View[1];
            View view = (View)arg;
            views[0] = view;
            Sequence self = Sequences.of(views);
            boolean isGroup = view instanceof ViewGroup;
            Sequence descendants;
            // Each child is expanded by a new kind 9 lambda, so the walk is depth-first. A group
            // appears once, before its descendants. Example: group G with one plain child C yields
            // G, C.
            if (isGroup) {
               i1_2 visitor = (i1_2)tgt;
               if (isGroup) {
                  ViewGroup group = (ViewGroup)view;
                  h1_2 children = new h1_2(visitor, group);
                  DispatchLambda recurse = new DispatchLambda(visitor, 9);
                  descendants = new FlatMappingSequence(children, recurse, SequenceFunctions.TO_ITERATOR);
               } else {
                  descendants = Sequences.of(new View[]{view});
               }
            } else {
               descendants = EmptySequence.INSTANCE;
            }
            // flatten concatenates lazily, so children are read only when the consumer iterates
            // past the view itself.
            return Sequences.flatten(Sequences.of(new Sequence[]{self, descendants}));
         }
         case 10: {
            Activity activity = (CropImageActivity)tgt;
            // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the crop as cancelled.
            activity.setResult(0);
            activity.finish();
            return unit;
         }
         case 11:
            // Element formatter for a collection's text form; the placeholder replaces a
            // collection that contains itself, which would otherwise recurse without end.
            return arg == tgt ? "(this Collection)" : String.valueOf(arg);
         case 12: {
            Map.Entry entry = (Map.Entry)arg;
            StringBuilder builder = new StringBuilder();
            Object key = entry.getKey();
            // Key and value are each checked by identity against the map, for the same reason as
            // the collection case.
            StringBuilder withKey = builder.append(key == tgt ? "(this Map)" : String.valueOf(key)).append('=');
            Object value = entry.getValue();
            return withKey.append(value != tgt ? String.valueOf(value) : "(this Map)").toString();
         }
         case 13:
            // Kotlin's range substring includes the end index: target "abcdef" with range 1..3
            // gives "bcd".
            return StringsKt.substring((CharSequence)tgt, (IntRange)arg);
         case 14:
            this.handleThrowable((Throwable)arg);
            return unit;
         case 15:
            this.handleThrowable((Throwable)arg);
            return unit;
         case 16:
            this.handleError((IOException)arg);
            return unit;
         case 17: {
            KoinApplication scope = (KoinApplication)arg;
            ValvoTecApplication application = (ValvoTecApplication)tgt;
            Koin container = scope.getKoin();
            if (container.getLogger().isAt(Level.INFO)) {
               container.getLogger().info("[init] declare Android Context");
            }
            // The Android context is declared in its own module and loaded in a separate call
            // before the six application modules.
            ContextDeclaration declaration = new ContextDeclaration(application, 0);
            Module contextModule = new Module(false);
            declaration.invoke(contextModule);
            container.loadModules(CollectionsKt.listOf(contextModule), true, false);
            // The six application modules are loaded together in one call.
            List modules = CollectionsKt.listOf(new Module[]{AppModule.module, DataModule.module, NetworkModule.module, RepositoryModule.module, UseCaseModule.module, ViewModelModule.module});
            boolean timed = container.getLogger().isAt(Level.INFO);
            boolean allowOverride = true; // KoinApplication's default; it has no getter
            // Timing and the definition count are computed only when INFO logging is on, so a
            // quieter logger skips both.
            if (timed) {
               long nanoTime = System.nanoTime();
               container.loadModules(modules, allowOverride, false);
               // Nanoseconds divided by 1e6 give milliseconds: 2,500,000 ns is logged as 2.5 ms.
               double doubleValue = Double.valueOf((System.nanoTime() - nanoTime) / 1E06).doubleValue();
               // The count is read after loading, so it covers the context module and the six
               // application modules.
               int size = container.getInstanceRegistry().size();
               String message = "loaded " + size + " definitions in " + doubleValue + " ms";
               container.getLogger().info(message);
            } else {
               container.loadModules(modules, allowOverride, false);
            }
            return unit;
         }
         case 18:
            this.handleClick((View)arg);
            return unit;
         case 19:
            this.handleClick((View)arg);
            return unit;
         case 20: {
            // Turns one cursor row into a GalleryImage, or returns null when the row cannot be
            // read.
            Cursor cursor = (Cursor)arg;
            GalleryImage image = null;
            try {
               int bucketIndex = cursor.getColumnIndex("bucket_display_name");
               String bucketName;
               if (cursor.isNull(bucketIndex)) {
                  bucketName = null;
               } else {
                  bucketName = cursor.getString(bucketIndex);
               }
               if (bucketName == null) {
                  // A missing bucket name becomes the empty string rather than null.
                  bucketName = "";
               }
               int idIndex = cursor.getColumnIndex("_id");
               Long id;
               if (cursor.isNull(idIndex)) {
                  id = null;
               } else {
                  id = cursor.getLong(idIndex);
               }
               // A null id fails here on unboxing; the catch below then logs it and the method
               // returns null. A missing column, reported as index -1, can also end up in that
               // catch.
               long longValue = id;
               // The row id is appended to the external images URI: id 42 gives that URI followed
               // by "/42".
               Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, longValue);
               int dateIndex = cursor.getColumnIndex("date_added");
               Long dateAdded;
               if (cursor.isNull(dateIndex)) {
                  dateAdded = null;
               } else {
                  dateAdded = cursor.getLong(dateIndex);
               }
               // A missing date becomes 0.
               long date = dateAdded != null ? dateAdded.longValue() : 0L;
               image = new GalleryImage(bucketName, uri, date);
            } catch (Exception e) {
               AppLogger logger = Logging.logger;
               logger.tag("LogService");
               logger.e(e, "Unable to getImage from cursor");
            }
            return image;
         }
         case 21: {
            LazyListScope scope = (LazyListScope)arg;
            // The two fixed items always come first, ahead of the duplicate report and the
            // template list.
            scope.item(null, null, (Function3) ComposableSingletons.lambda2);
            scope.item(null, null, (Function3) ComposableSingletons.lambda3);
            TemplateOptimizeActivity activity = (TemplateOptimizeActivity)tgt;
            List categories = (List)activity.categories.getValue();
            ArrayList seenIds = new ArrayList<>();
            // Ids are gathered across all categories in order. A LinkedHashSet keeps each repeated
            // id once, in the order it was first repeated. Example: categories A {t1, t2} and B
            // {t2, t3, t2} give duplicates [t2].
            Set duplicateIds = new LinkedHashSet<>();
            for (HomeTemplateCategory category : (List<HomeTemplateCategory>)categories) {
               List items = category.getItems();
               if (items == null) {
                  // A category whose items are null counts as having none.
                  items = EmptyList.INSTANCE;
               }
               for (Template template : (List<Template>)items) {
                  if (seenIds.contains(template.getId())) {
                     duplicateIds.add(template.getId());
                     continue;
                  }
                  seenIds.add(template.getId());
               }
            }
            // One text row per duplicated id, placed before the full template list.
            for (String duplicateId : (List<String>)CollectionsKt.toList(duplicateIds)) {
               scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1666985951, true, new TextItemLambda(duplicateId, 1)));
            }
            // Every template is listed again, duplicates included: the example above yields five
            // template rows.
            for (HomeTemplateCategory category : (List<HomeTemplateCategory>)activity.categories.getValue()) {
               List<Template> items = category.getItems();
               if (items != null) {
                  for (Template template : items) {
                     scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1535824772, true, new ModifierLambda(template, 5)));
                  }
               }
            }
            return unit;
         }
         case 22:
            this.handleItems((List)arg);
            return unit;
         case 23:
            this.handleItems((List)arg);
            return unit;
         case 24:
            this.handleClick((View)arg);
            return unit;
         case 25: {
            View view = (View)arg;
            // The layout's background view never counts, even when visible.
            return view.getVisibility() == View.VISIBLE && !Intrinsics.areEqual(view, ((LayerLayout)tgt).getBackgroundView());
         }
         case 26:
            this.handleClick((View)arg);
            return unit;
         case 27:
            this.handleClick((View)arg);
            return unit;
         case 28: {
            Uri it = (Uri)arg;
            // Loads the URI into the thumbnail image with a placeholder drawable; enqueue is
            // asynchronous, so the image appears after this returns.
            ImageView thumbnail = ((ThumbnailView)tgt).binding.viewThumbnail;
            ImageLoader loader = ImageLoaders.get(thumbnail.getContext());
            RequestBuilder builder = new RequestBuilder(thumbnail.getContext());
            builder.data = it;
            builder.target(thumbnail);
            builder.applyDefaults();
            builder.placeholder(R.drawable.ic_image_place_holder);
            loader.enqueue(builder.build());
            return unit;
         }
         default:
            // Kinds with no case of their own, such as 29 and above, reach this branch.
            this.handleClick((View)arg);
            return unit;
      }
   }
}
