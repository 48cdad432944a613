package com.welneren.layoutindex.utils;

/** The kind of seat plan a show is booked on; its name is sent as the event type. */
public enum SeatPlanType {
    MOVIE
}
