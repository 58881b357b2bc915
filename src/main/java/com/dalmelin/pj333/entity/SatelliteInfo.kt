/*
 * Carries one satellite's observation values, angles, signal strengths and status flags, and lets
 * them travel through a Parcel. Two constructors fill different field subsets, one taking prn and
 * snr, the other svid, type and cn0DbHz, so fields a constructor skips keep their zero, false or
 * empty defaults. The Parcel constructor rebuilds an object by reading the same thirteen values in
 * the order writeToParcel writes them, and CREATOR exposes that constructor to Android.
 */
package com.dalmelin.pj333.entity

import android.os.Parcel
import android.os.Parcelable

open class SatelliteInfo() : Parcelable {
  var svid: Int = 0
  var type: Int = 0
  var elevationDegrees: Float = 0F
  var azimuthDegrees: Float = 0F
  var cn0DbHz: Float = 0F
  var isHasAlmanacData: Boolean = false
  var isHasEphemerisData: Boolean = false
  var isUsedInFix: Boolean = false

  var prn: Int = 0    //卫星编号(PRN)。
  var snr: Float = 0F   //卫星信号信噪比。

  var sbasType: String = ""
  var hasCarrierFrequencyHz: Boolean = false
  var carrierFrequencyHz: Float = 0F


  /**
   * Leaves svid, type and cn0DbHz at zero; its flags come in the order usedInFix, almanac,
   * ephemeris, unlike the other constructor.
   */
  constructor(prn: Int, snr: Float, elevationDegrees: Float, azimuthDegrees: Float, usedInFix: Boolean, hasAlmanacData: Boolean, hasEphemerisData: Boolean) : this() {
    this.prn = prn
    this.snr = snr
    this.elevationDegrees = elevationDegrees
    this.azimuthDegrees = azimuthDegrees
    this.isUsedInFix = usedInFix
    this.isHasAlmanacData = hasAlmanacData
    this.isHasEphemerisData = hasEphemerisData
  }

  /**
   * 构造函数
   * @param svid(Int) 卫星唯一id
   * @param type(Int) 卫星系统类型
   * @param elevationDegrees(Float) 整体仰角
   * @param azimuthDegrees(Float) 方位角
   * @param cn0DbHz(Float) 载噪比
   */
  constructor(svid: Int
              , type: Int
              , elevationDegrees: Float
              , azimuthDegrees: Float
              , cn0DbHz: Float
              , hasAlmanacData: Boolean
              , hasEphemerisData: Boolean
              , usedInFix: Boolean
  ) : this() {
    this.svid = svid
    this.type = type
    this.elevationDegrees = elevationDegrees
    this.azimuthDegrees = azimuthDegrees
    this.cn0DbHz = cn0DbHz
    this.isHasAlmanacData = hasAlmanacData //GPS卫星历书信息
    this.isHasEphemerisData = hasEphemerisData //GPS卫星星历信息
    this.isUsedInFix = usedInFix
  }

  /**
   * Reads must mirror writeToParcel field for field; a field added or moved on one side only
   * shifts every later value.
   */
  constructor(parcel: Parcel) : this() {
    svid = parcel.readInt()
    type = parcel.readInt()
    elevationDegrees = parcel.readFloat()
    azimuthDegrees = parcel.readFloat()
    cn0DbHz = parcel.readFloat()
    // Any nonzero byte reads as true; the writer stores 1 or 0.
    isHasAlmanacData = parcel.readByte() != 0.toByte()
    isHasEphemerisData = parcel.readByte() != 0.toByte()
    isUsedInFix = parcel.readByte() != 0.toByte()
    // The non-null assertion relies on writeToParcel having written sbasType, which its non-null
    // type keeps from being null.
    sbasType = parcel.readString()!!
    hasCarrierFrequencyHz = parcel.readByte() != 0.toByte()
    carrierFrequencyHz = parcel.readFloat()
    prn = parcel.readInt()
    snr = parcel.readFloat()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(svid)
    parcel.writeInt(type)
    parcel.writeFloat(elevationDegrees)
    parcel.writeFloat(azimuthDegrees)
    parcel.writeFloat(cn0DbHz)
    parcel.writeByte(if (isHasAlmanacData) 1 else 0)
    parcel.writeByte(if (isHasEphemerisData) 1 else 0)
    parcel.writeByte(if (isUsedInFix) 1 else 0)
    parcel.writeString(sbasType)
    parcel.writeByte(if (hasCarrierFrequencyHz) 1 else 0)
    parcel.writeFloat(carrierFrequencyHz)
    parcel.writeInt(prn)
    parcel.writeFloat(snr)
  }

  /**
   * Zero means no file descriptors are among the written values.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SatelliteInfo> {
    override fun createFromParcel(parcel: Parcel): SatelliteInfo {
      return SatelliteInfo(parcel)
    }

    override fun newArray(size: Int): Array<SatelliteInfo?> {
      return arrayOfNulls(size)
    }
  }

}
