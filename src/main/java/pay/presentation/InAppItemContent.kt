/*
 * Draws one store entry as a padded horizontal row holding a fixed-size picture, a description and
 * the price at the far end. The picture and the description are both picked by when-branches on
 * the StoreItem subtype. The item's amount fills in the description, and its price is shown as
 * given.
 */
package pay.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.StoreItem

@Composable
fun ColumnScope.InAppItemContent(item: StoreItem) {
    run {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(16.dp),
        ) {
            // This when has no else branch, so it must cover every StoreItem subtype. A new
            // subtype will not compile until it gets a drawable here.
            val painter = painterResource(
                id = when (item) {
                    is StoreItem.WinDialogsItem -> R.drawable.dialogs
                    is StoreItem.WinGameItem -> R.drawable.wingame
                    is StoreItem.VideoItem -> R.drawable.pic_ingot
                    is StoreItem.Pack1Item -> R.drawable.elec
                    is StoreItem.Pack2Item -> R.drawable.pack12
                    is StoreItem.Pack3Item -> R.drawable.pack13
                    is StoreItem.Pack4Item -> R.drawable.pack14
                    is StoreItem.Pack5Item -> R.drawable.pack15
                }
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Only the dialog, game and video items have their own string. Pack1Item through
            // Pack5Item all fall to else and share the coins text.
            val stringRes = when (item) {
                is StoreItem.WinDialogsItem -> R.string.items_type_dialog
                is StoreItem.WinGameItem -> R.string.items_type_game_full
                is StoreItem.VideoItem -> R.string.items_type_video
                else -> R.string.items_type_coins
            }
            // item.type.amount is passed as the format argument for whichever string was chosen.
            // For example, a pack item's amount goes into the coins text.
            val text = stringResource(id = stringRes, item.type.amount)
            // weight(1f) gives this text all the width left after the 80dp image, the two 16dp
            // spacers and the price, which keeps the price at the row's end.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = item.price,
            )
        }
    }
}
