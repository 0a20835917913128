package kz.dalbera.locale_tool
