/*
 * The constants are Koin definition functions for configs, storage, the ad API, the base
 * repository, state holders and screen view models; Koin passes the resolving scope to invoke and
 * the when builds the matching type. Only EDITOR_CONFIG and TEXT_CONFIG are constructed directly;
 * every other branch uses Koin's new, which fills each constructor parameter from the scope by
 * type.
 */
package appmodules

import app.auth.LocalAdApiService
import app.compose.ComposeViewModel
import app.config.EditorConfig
import app.config.FileStorage
import app.config.TextConfig
import app.content.ContentViewModel
import app.dialog.DialogHostViewModel
import app.dialog.DialogViewModel
import app.editor.layer.EditorStateHolder
import app.editor.layer.TemplateRepository
import app.host.HostViewModel
import app.insertlayer.ImageInsertViewModel
import app.page.PageViewModel
import app.settings.SettingsViewModel
import app.shared.SharedViewModel
import app.viewmodel.BaseRepository
import home.HomeViewModel
import home.TemplateViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel
import ixvelio.app.valvotec.screen.picker.PickerViewModel
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel
import org.koin.core.module.dsl.new
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import premium.PremiumViewModel
import splashlogic.SplashViewModel

/**
 * Koin definitions of the repository, use-case and view-model modules: each builds its type from
 * its dependencies; some constants keep older names (HOME_SECTION builds HomeViewModel).
 */
enum class Binding : (Scope, ParametersHolder) -> Any {
    /**
     * Several names differ from what they build: HOME_ITEM gives TemplateViewModel, BILLING
     * SharedViewModel, SCREEN SplashViewModel, LIST ContentViewModel, PANEL PageViewModel, SHEET
     * DialogHostViewModel, BG_ITEM ImageInsertViewModel, TOOL HostViewModel and WORKSPACE
     * ComposeViewModel, so check the branch, not the name.
     */
    EDITOR_CONFIG, TEXT_CONFIG, FILE_STORAGE, AD_API, BASE_REPO, HOME_SECTION, HOME_ITEM, BILLING, PREMIUM, PICKER,
    SETTINGS, DIALOG, SCREEN, LIST, PANEL, CROP, EDITOR_STATE, TEMPLATE_REPO, SHEET, BG_ITEM, GRAPHIC, TOOL, STOCK,
    WORKSPACE, IMAGE_PICKER, COLLECTION;

    /**
     * The parameters holder goes unread, so values passed with parametersOf never reach these
     * constructors.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (this) {
        EDITOR_CONFIG -> EditorConfig()
        TEXT_CONFIG -> TextConfig()
        // A dependency missing from the loaded modules makes this resolution throw when the
        // definition runs, not when the module loads.
        FILE_STORAGE -> scope.new(::FileStorage)
        AD_API -> scope.new(::LocalAdApiService)
        BASE_REPO -> scope.new(::BaseRepository)
        HOME_SECTION -> scope.new(::HomeViewModel)
        HOME_ITEM -> scope.new(::TemplateViewModel)
        BILLING -> scope.new(::SharedViewModel)
        PREMIUM -> scope.new(::PremiumViewModel)
        PICKER -> scope.new(::PickerViewModel)
        SETTINGS -> scope.new(::SettingsViewModel)
        DIALOG -> scope.new(::DialogViewModel)
        SCREEN -> scope.new(::SplashViewModel)
        LIST -> scope.new(::ContentViewModel)
        PANEL -> scope.new(::PageViewModel)
        CROP -> scope.new(::CropViewModel)
        EDITOR_STATE -> scope.new(::EditorStateHolder)
        TEMPLATE_REPO -> scope.new(::TemplateRepository)
        SHEET -> scope.new(::DialogHostViewModel)
        BG_ITEM -> scope.new(::ImageInsertViewModel)
        GRAPHIC -> scope.new(::GraphicViewModel)
        TOOL -> scope.new(::HostViewModel)
        STOCK -> scope.new(::StockViewModel)
        WORKSPACE -> scope.new(::ComposeViewModel)
        // IMAGE_PICKER and COLLECTION also serve as the factory definitions ViewModelModule
        // registers by hand for these two view models.
        IMAGE_PICKER -> scope.new(::ImagePickerViewModel)
        COLLECTION -> scope.new(::CollectionViewModel)
    }
}
