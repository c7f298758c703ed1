// Stand-in for the Chartboost ads SDK, which no registry here serves. Only the members the
// velvovik adapter calls; Chartboost's ad server cannot be reached, so every cache() answers
// that no ad was found and nothing is ever cached or shown.
package com.chartboost.sdk

class Mediation
