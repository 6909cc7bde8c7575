package layeraction

/** The kind of a layer change; undo and redo switch on the ordinal, so the order is fixed. */
enum class LayerEffectType {
    ADD, REMOVE, UPDATE, TRANSFORM, VISIBILITY, LOCK_UNLOCK, SHADOW, OUTLINE
}
