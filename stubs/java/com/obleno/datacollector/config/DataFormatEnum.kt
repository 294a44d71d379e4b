// Stand-in for the ad SDK's DataFormatEnum (com.obleno.datacollector.config): how collected data
// is encoded.
package com.obleno.datacollector.config

enum class DataFormatEnum { JSON, PROTOBUF }
