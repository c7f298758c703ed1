/*
 * Turns each product-loading result into view-model state. Content rebuilds the store list from
 * remote flags and priced products, errors become an analytics event plus a posted error, and
 * loading sets the busy flag. The list is replaced as a whole on every content result, so the
 * order items are added here is the order shown.
 */
package pay.presentation

import app.billing.ProductItem
import app.billing.ProductType
import app.billing.StoreItem
import app.remoteconfig.FeatureFlags as RemoteConfig
import app.events.postError
import app.state2.LoadState

class LoadProductsCollector(
    private val viewModel: InAppViewModel
) {
    /**
     * Content, Error and Loading are checked in turn, and any other result leaves state untouched.
     */
    suspend fun emit(result: LoadState<List<ProductItem>>) {
        if (result is LoadState.Content) {
            viewModel.updateState { state ->
                val items = mutableListOf<StoreItem>()
                // Game and video entries come first, each shown at most once
                if (RemoteConfig.getBoolean("show_guess_game", true)) items.add(StoreItem.WinGameItem())
                if (RemoteConfig.getBoolean("show_dialogs_game", true)) items.add(StoreItem.WinDialogsItem())
                if (RemoteConfig.getBoolean("show_coins_for_video", true)) items.add(StoreItem.VideoItem())
                // Only PricedProduct entries become store items; Free and MainSubscription types
                // are skipped too.
                for (item in result.value) {
                    if (item is ProductItem.PricedProduct) {
                        when (item.type) {
                            ProductType.Free -> {}
                            ProductType.MainSubscription -> {}
                            ProductType.Pack1 -> {
                                // Each pack has its own flag. Packs 1, 4 and 5 appear unless their
                                // flag is false, while packs 2 and 3 appear only when their flag
                                // is true. For example, products [Pack2, Pack4] with every flag at
                                // its default give only Pack4Item after the game and video
                                // entries.
                                if (RemoteConfig.getBoolean("show_coin_pack1", true)) {
                                    items.add(StoreItem.Pack1Item(item.price, item.type))
                                }
                            }

                            ProductType.Pack2 -> {
                                if (RemoteConfig.getBoolean("show_coin_pack2", false)) {
                                    items.add(StoreItem.Pack2Item(item.price, item.type))
                                }
                            }

                            ProductType.Pack3 -> {
                                if (RemoteConfig.getBoolean("show_coin_pack3", false)) {
                                    items.add(StoreItem.Pack3Item(item.price, item.type))
                                }
                            }

                            ProductType.Pack4 -> {
                                if (RemoteConfig.getBoolean("show_coin_pack4", true)) {
                                    items.add(StoreItem.Pack4Item(item.price, item.type))
                                }
                            }

                            ProductType.Pack5 -> {
                                if (RemoteConfig.getBoolean("show_coin_pack5", true)) {
                                    items.add(StoreItem.Pack5Item(item.price, item.type))
                                }
                            }
                        }
                    }
                }
                // Only items is replaced, and other fields such as isLoading keep their current
                // values.
                state.copy(
                    items = items
                )
            }
        } else if (result is LoadState.Error) {
            // The store list keeps its previous items on error.
            viewModel.sender.sendEvent("in_app_error_load_products")
            viewModel.postError(result.error)
        } else if (result == LoadState.Loading) {
            viewModel.updateState { state ->
                state.copy(isLoading = result is LoadState.Loading)
            }
        }
    }
}
