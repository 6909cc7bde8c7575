// Stand-ins for a Firebase report model's interfaces, implementations and encoders (library residue).
package preview

interface PreviewRoot
class PreviewRootAlt : PreviewRoot
/**
 * Each encoder class here is an empty singleton implementing no encode method, unlike Firebase's
 * generated encoders, which write their type's fields.
 */
class PreviewRootEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewRootEncoder() } }
interface PreviewHeader
class PreviewHeaderAlt : PreviewHeader
class PreviewHeaderEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewHeaderEncoder() } }
interface PreviewBody
class PreviewBodyAlt : PreviewBody
class PreviewBodyEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewBodyEncoder() } }
interface TemplateViews
class TemplateViewsAlt : TemplateViews
class TemplateViewsEncoder private constructor() { companion object { @JvmField val INSTANCE = TemplateViewsEncoder() } }
interface PreviewFooter
class PreviewFooterAlt : PreviewFooter
class PreviewFooterEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewFooterEncoder() } }
interface PreviewSection
class PreviewSectionAlt : PreviewSection
class PreviewSectionEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewSectionEncoder() } }
interface PreviewCard
class PreviewCardAlt : PreviewCard
class PreviewCardEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewCardEncoder() } }
interface PreviewBanner
class PreviewBannerAlt : PreviewBanner
class PreviewBannerEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewBannerEncoder() } }
interface PreviewDivider
class PreviewDividerAlt : PreviewDivider
class PreviewDividerEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewDividerEncoder() } }
interface PreviewTitle
class PreviewTitleAlt : PreviewTitle
class PreviewTitleEncoder private constructor() { companion object { @JvmField val INSTANCE = PreviewTitleEncoder() } }
interface ResultItem
class ResultItemAlt : ResultItem
class ResultItemEncoder private constructor() { companion object { @JvmField val INSTANCE = ResultItemEncoder() } }
interface MediaItem
class MediaItemAlt : MediaItem
class MediaItemEncoder private constructor() { companion object { @JvmField val INSTANCE = MediaItemEncoder() } }
interface ToolItem
class ToolItemAlt : ToolItem
class ToolItemEncoder private constructor() { companion object { @JvmField val INSTANCE = ToolItemEncoder() } }
interface TextItem
class TextItemAlt : TextItem
class TextItemEncoder private constructor() { companion object { @JvmField val INSTANCE = TextItemEncoder() } }
interface LayerItem
class LayerItemAlt : LayerItem
class LayerItemEncoder private constructor() { companion object { @JvmField val INSTANCE = LayerItemEncoder() } }
interface FrameItem
class FrameItemAlt : FrameItem
class FrameItemEncoder private constructor() { companion object { @JvmField val INSTANCE = FrameItemEncoder() } }
interface StickerItem
class StickerItemAlt : StickerItem
class StickerItemEncoder private constructor() { companion object { @JvmField val INSTANCE = StickerItemEncoder() } }
interface OverlayItem
class OverlayItemAlt : OverlayItem
class OverlayItemEncoder private constructor() { companion object { @JvmField val INSTANCE = OverlayItemEncoder() } }
interface ShapeItem
class ShapeItemAlt : ShapeItem
class ShapeItemEncoder private constructor() { companion object { @JvmField val INSTANCE = ShapeItemEncoder() } }
interface SaveState
class SaveStateData : SaveState
class SaveStateEncoder private constructor() { companion object { @JvmField val INSTANCE = SaveStateEncoder() } }
interface EditorState
class EditorViewModel : EditorState
class EditorStateEncoder private constructor() { companion object { @JvmField val INSTANCE = EditorStateEncoder() } }
interface ImageItem
class ImageResolver : ImageItem
class ImageItemEncoder private constructor() { companion object { @JvmField val INSTANCE = ImageItemEncoder() } }
