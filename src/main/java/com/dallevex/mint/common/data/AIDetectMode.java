/*
 * Lists detection modes as single-bit int flags, so several can be combined with bitwise OR into
 * one mask. Source retention means the annotation only marks int values for tooling and does not
 * exist at runtime.
 */
package com.dallevex.mint.common.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE )
public @interface AIDetectMode {

  int FaceDetect = 1 ;// 人脸检测 
  int FaceExtraDetect =FaceDetect << 1 ;// 人脸特征 
  int EffectExpressionDetect = FaceExtraDetect << 1 ;// 人脸特效expression
  int GestureDetect =  EffectExpressionDetect << 1 ;// 手势 
  int BodySegmentDetect  = GestureDetect << 1 ;// 人像 
  int BodyKeyPointsDetect =  BodySegmentDetect << 1;// 骨骼 
  /**
   * The shift by 2 skips a bit. BodyKeyPointsDetect is 32, CartoonDetect is 128 and Face3DDetect
   * is 512, so no constant here uses 64 or 256. TongueStateDetect ends at 16384.
   */
  int CartoonDetect = BodyKeyPointsDetect << 2;// 卡通人像 
  int Face3DDetect = CartoonDetect << 2;   //3D人脸    
  int HairSegmentDetect = Face3DDetect << 1;//头发分割
  int HandSegmentDetect = HairSegmentDetect << 1;//手部分割
  int FaceSegmentDetect = HandSegmentDetect << 1;//脸部分割
  int FaceGestureDetect = FaceSegmentDetect << 1;//面部手势
  int TongueStateDetect = FaceGestureDetect << 1;//舌头
}
