package com.zalvenor.kreplacement.ui.transfer

import app.transfer.TransferTypeRegistry

/** Holds the item kinds of the transfer lists (Koin factory, app.transfer.TransferHolderFactory). */
class TransferAdapterHolder(val registry: TransferTypeRegistry)
