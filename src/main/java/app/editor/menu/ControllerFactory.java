/*
 * Builds editor and home UI objects on demand from a fixed integer index: invoke switches on the
 * index and returns a new object on every call, with nothing cached. Indexes 0 to 2 give a color
 * palette controller, 3 and 5 give category list controllers filled from a remote config string or
 * a bundled list, and 9 gives a list of three onboarding pages. Indexes 4, 6, 7, 8 and 11 give
 * controllers with nothing set on them. Any other index, including 10 and 12, returns Unit.
 * Thirteen static instances, one for each index 0 to 12, give callers a ready-made factory.
 */
package app.editor.menu;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.lang.reflect.Type;
import java.util.List;

import onboarding.OnboardingPage;


import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.valvotec.screen.editor.resize.ResizeController;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyController;
import ixvelio.app.valvotec.screen.removebg.crop.RatioEpoxyController;

import templates.CollectionCategoryListType;
import templates.GraphicCategoryListType;
import templates.TemplateRepository;

/**
 * Each instance is fixed to one index when it is built, so one class serves as many separate
 * no-argument factories that differ only in what invoke returns.
 */
public final class ControllerFactory extends Lambda implements Function0 {
    /**
     * Read by both invoke and createColorController; any value other than 0 to 9 or 11 reaches
     * invoke's default branch.
     */
    public final int index;

    public static final ControllerFactory instanceZero = new ControllerFactory(0);

    /**
     * The return type is Object and the result's type depends on the index, so each caller must
     * cast to the type its index produces.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        int i = index;

        // Cases 0 to 2 all call createColorController, which switches on the same index a second
        // time.
        switch (i) {
            case 0:
                return createColorController();
            case 1:
                return createColorController();
            case 2:
                return createColorController();
            case 3: {
                BaseListEpoxyController<ImageGraphicCategory> controller = new CollectionCategoryEpoxyController();
                TemplateRepository repository = TemplateRepository.INSTANCE;
                // CollectionCategoryListType supplies the generic list type that the parser
                // deserializes the config string into.
                Type type = new CollectionCategoryListType().type;
                List list;
                try {
                    // A string that does not parse throws into the catch below. If the parser
                    // returns null, the isEmpty call throws NullPointerException, which the same
                    // catch also handles.
                    List parsed = (List) TemplateRepository.parser.fromJson(FirebaseRemoteConfig.getInstance().getString("KEY_EDITOR_COLLECTION_CATEGORY"), type);
                    // An empty parsed list is turned into an IllegalStateException so that it
                    // takes the same fallback path as a parse failure; the list handed to setItems
                    // is therefore never empty.
                    list = !parsed.isEmpty() ? parsed : null;
                    if (list == null) {
                        throw new IllegalStateException("Empty Template".toString());
                    }
                } catch (Exception e) {
                    // bundled categories used when the stored list is missing or empty
                    list = CollectionsKt.listOf(new ImageGraphicCategory[]{
                            new ImageGraphicCategory("black-white",
                                    "backgrounds/black-white/oak-studio-nDd3dIkkOLo-unsplash.jpg", "Black & white", 5023, 3349),
                            new ImageGraphicCategory("colorful",
                                    "backgrounds/colorful/pexels-alex-sample-1704120.jpg", "Colorful", 1724, 1417),
                            new ImageGraphicCategory("gradient",
                                    "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg", "Gradient", 3840, 2160),
                            new ImageGraphicCategory("landscape",
                                    "backgrounds/landscape/sam-sample-MxGPHq_UHaA-unsplash.jpg", "Landscape", 5669, 3189),
                            new ImageGraphicCategory("light",
                                    "backgrounds/light/pexels-pixelfan-251603.jpg", "Light", 5184, 3456),
                            new ImageGraphicCategory("nature",
                                    "backgrounds/nature/rowan-sample-7d7OR-RvufU-unsplash-min.jpg", "Nature", 3200, 4000),
                            new ImageGraphicCategory("pastel",
                                    "backgrounds/pastel/kim-sample-_C5zsV_p-YI-unsplash.jpg", "Pastel", 3648, 4560),
                            new ImageGraphicCategory("podium-3d",
                                    "backgrounds/podium-3d/tom-sample--G0xN0EOCHA-unsplash.jpg", "Podium 3D", 3000, 2250),
                            new ImageGraphicCategory("seasons",
                                    "backgrounds/seasons/ana-sample-gKkiUhz8UvY-unsplash.jpg", "Seasons", 2126, 1417),
                            new ImageGraphicCategory("shadow",
                                    "backgrounds/shadow/pat-sample-zB1JO_sWlOE-unsplash.jpg", "Shadow", 2126, 1417),
                            new ImageGraphicCategory("sky",
                                    "backgrounds/sky/lens-sample-zndRuT8ztME-unsplash.jpg", "Sky", 2126, 1417),
                            new ImageGraphicCategory("street-wall",
                                    "backgrounds/street-wall/dan-sample-4e3MNCrkxxg-unsplash.jpg", "Street & Wall", 2268, 1512),
                            new ImageGraphicCategory("studio",
                                    "backgrounds/studio/eva-sample-BlIhVfXbi9s-unsplash.jpg", "Studio", 6016, 4016),
                            new ImageGraphicCategory("texture-pattern",
                                    "backgrounds/texture-pattern/ivo-sample-8uZPynIu-rQ-unsplash.jpg", "Texture & pattern", 4000, 6000),
                            new ImageGraphicCategory("wood",
                                    "backgrounds/wood/leo-sample-q2Fyzn-KJOQ-unsplash.jpg", "Wood", 2126, 1417),
                            new ImageGraphicCategory("workspace",
                                    "backgrounds/workspace/pexels-nora-sample-317377-min.jpg", "Workspace", 2268, 1501)});
                }
                // setItems is called exactly once, with either the parsed list or the 16 bundled
                // categories.
                controller.setItems(list);
                return controller;
            }
            case 4:
                // Returned without items, unlike cases 3 and 5.
                return new CollectionEpoxyController();
            // Same steps as case 3, but with the KEY_EDITOR_INSERT_LAYER_CATEGORY key, the graphic
            // category list type and a bundled list of 7 categories.
            case 5: {
                BaseListEpoxyController<ImageGraphicCategory> controller = new GraphicCategoryEpoxyController();
                TemplateRepository repository = TemplateRepository.INSTANCE;
                Type type = new GraphicCategoryListType().type;
                List list;
                try {
                    List parsed = (List) TemplateRepository.parser.fromJson(FirebaseRemoteConfig.getInstance().getString("KEY_EDITOR_INSERT_LAYER_CATEGORY"), type);
                    list = !parsed.isEmpty() ? parsed : null;
                    if (list == null) {
                        throw new IllegalStateException("Empty Template".toString());
                    }
                } catch (Exception e) {
                    // bundled categories used when the stored list is missing or empty
                    list = CollectionsKt.listOf(new ImageGraphicCategory[]{
                            new ImageGraphicCategory("sharps", "graphics/sharps/sharp_geometric_08.png", "Sharps", 768, 768),
                            new ImageGraphicCategory("tags", "graphics/tags/new_tag_01.png", "Tags", 768, 768),
                            new ImageGraphicCategory("stickers", "graphics/stickers/sticker_retro_15.png", "Stickers", 768, 768),
                            new ImageGraphicCategory("3d_objects", "graphics/3d_objects/3D_object_14.png", "3D objects", 768, 768),
                            new ImageGraphicCategory("accessories", "graphics/accessories/accessories_09.png", "Accessories", 768, 752),
                            new ImageGraphicCategory("emojis", "graphics/emojis/emoji_10.png", "Emojis", 768, 768),
                            new ImageGraphicCategory("arrows", "graphics/arrows/arrow_16.png", "Arrows", 768, 768)});
                }
                controller.setItems(list);
                return controller;
            }
            case 6:
                return new GraphicEpoxyController();
            case 7:
                return new ResizeController();
            case 8:
                return new HomeEpoxyController();
            case 9:
                // Returns a plain List rather than a controller: three pages, each built from a
                // drawable, a description string, a title string and two hex color strings.
                return CollectionsKt.listOf(new OnboardingPage[]{new OnboardingPage(R.drawable.onboarding_page_1, R.string.onboarding_step_1_description, R.string.onboarding_step_1_title, "#B13C75", "#F0E3EA"), new OnboardingPage(R.drawable.onboarding_page_2, R.string.onboarding_step_2_description, R.string.onboarding_step_2_title, "#168186", "#EDFCCF"), new OnboardingPage(R.drawable.onboarding_page_3, R.string.onboarding_step_3_description, R.string.onboarding_step_3_title, "#983BB5", "#FCECFB")});
            case 11:
                return new RatioEpoxyController();
            // Reached for 10, 12 and any out-of-range index, such as a negative one; these callers
            // get Unit.INSTANCE instead of a controller.
            default:
                return unit;
        }
    }

    public static final ControllerFactory instanceOne = new ControllerFactory(1);

    /**
     * The 0 passed to Lambda is the arity, which matches the no-argument invoke of Function0.
     */
    public ControllerFactory(int index) {
        super(0);

        this.index = index;
    }

    /**
     * Returns a new controller holding twenty hex color strings. Indexes 0, 1 and the default
     * branch set the same list, so the index does not change the result.
     */
    public final ColorEpoxyController createColorController() {

        switch (index) {
            case 0: {
                ColorEpoxyController controller = new ColorEpoxyController();
                controller.setColors(CollectionsKt.listOf(new String[]{"#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"}));
                return controller;
            }

            case 1: {
                ColorEpoxyController controller = new ColorEpoxyController();
                controller.setColors(CollectionsKt.listOf(new String[]{"#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"}));
                return controller;
            }

            default: {
                ColorEpoxyController controller = new ColorEpoxyController();
                controller.setColors(CollectionsKt.listOf(new String[]{"#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"}));
                return controller;
            }

        }

    }

    public static final ControllerFactory instanceTwo = new ControllerFactory(2);

    public static final ControllerFactory instanceThree = new ControllerFactory(3);

    public static final ControllerFactory instanceFour = new ControllerFactory(4);

    public static final ControllerFactory instanceFive = new ControllerFactory(5);

    public static final ControllerFactory instanceSix = new ControllerFactory(6);

    public static final ControllerFactory instanceSeven = new ControllerFactory(7);

    public static final ControllerFactory instanceEight = new ControllerFactory(8);

    public static final ControllerFactory instanceNine = new ControllerFactory(9);

    /**
     * instanceTen and instanceTwelve reach invoke's default branch and yield Unit.
     */
    public static final ControllerFactory instanceTen = new ControllerFactory(10);

    public static final ControllerFactory instanceEleven = new ControllerFactory(11);

    public static final ControllerFactory instanceTwelve = new ControllerFactory(12);

}
