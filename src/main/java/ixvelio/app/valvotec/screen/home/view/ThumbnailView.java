package ixvelio.app.valvotec.screen.home.view;

import databinding.HomeTemplateItemViewBinding;

/** Holds a template card's views, whose thumbnail a loaded image goes into. */
public class ThumbnailView {
    public HomeTemplateItemViewBinding binding;
}
