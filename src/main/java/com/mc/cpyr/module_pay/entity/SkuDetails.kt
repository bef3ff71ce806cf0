package com.mc.cpyr.module_pay.entity

/** A product on sale, as the subscription page binds it (the page shows none of its fields yet). */
class SkuDetails
