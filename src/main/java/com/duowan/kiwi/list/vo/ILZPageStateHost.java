package com.duowan.kiwi.list.vo;

public interface ILZPageStateHost {
}
