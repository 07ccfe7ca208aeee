package com.melnefen.jxttn.djh.bean.wz

/** Counters of the Wz news screen's alert panel, as the backend sends them. */
class WzAlertData(
    var allnum_bj: Int = 0,
    var allnum_cs: Int = 0,
    var allnum_zb: Int = 0,
    var allnum_jjcs: Int = 0,
    var allnum_rep: Int = 0
)
