/*
 * Returns true only when items is non-empty and the loaded stored list contains every item; an
 * empty list returns false without loading.
 */
package app.ui

suspend fun hasAllItemsCoroutine(items: List<String?>, viewModel: ModViewModel): Boolean {
	return items.isNotEmpty() && viewModel.filesStorage.loadList().containsAll(items)
}
